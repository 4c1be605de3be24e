/*
 * Enum with no constants that serves as a holder for a shared error consumer. That consumer
 * rethrows any error wrapped in OnErrorNotImplementedException.
 */
package rx.internal.util;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import callback.Consumer;

public enum InternalObservableUtils {
	;

    public static final Consumer<Throwable> ERROR_NOT_IMPLEMENTED = new ErrorNotImplementedAction();

    public static final class ErrorNotImplementedAction implements Consumer<Throwable> {
        @Override
        public void accept(Throwable t) {
            throw new OnErrorNotImplementedException(t);
        }
    }
}
