package rx.internal.util;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import callback.Consumer2;

public enum InternalObservableUtils {
	;

    public static final Consumer2<Throwable> ERROR_NOT_IMPLEMENTED = new ErrorNotImplementedAction();

    public static final class ErrorNotImplementedAction implements Consumer2<Throwable> {
        @Override
        public void accept(Throwable t) {
            throw new OnErrorNotImplementedException(t);
        }
    }
}
