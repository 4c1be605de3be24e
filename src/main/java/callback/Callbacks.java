package callback;

/**
 * Contains objects used for callbacks.
 *
 */
public final class Callbacks {
	/** Callback which performs no operation. */
	public static final NoOpCallback NOOP;
	
	/* Static constructor to initialize {@link #NOOP}. */
	static {
		// One shared instance. As a raw type it serves as an Action or as a Consumer of any type.
		NOOP = new NoOpCallback();
	}

	/**
	 * Implementation of the No-Operation {@link Action} and {@link Consumer}.
	 */
	public static final class NoOpCallback<T0, T1, T2, T3, T4, T5, T6, T7, T8> implements Action, Consumer<T0>
	{
		@Override
		public void accept(T0 t) { }

		@Override
		public void call() { }
	}
}
