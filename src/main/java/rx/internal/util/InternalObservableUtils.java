package rx.internal.util;

import rx.exceptions.OnErrorNotImplementedException;

import callback.Consumer2;

public enum InternalObservableUtils {
	;

    public static final Consumer2<Throwable> ERROR_NOT_IMPLEMENTED = new ErrorNotImplementedAction();

    public static final class ErrorNotImplementedAction implements Consumer2<Throwable> {
        @Override
        public void call(Throwable t) {
            throw new OnErrorNotImplementedException(t);
        }
    }
}
