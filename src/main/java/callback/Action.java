package callback;

/**
 * An operation/function that accepts no input arguments and returns no values.
 */
public interface Action {
	/**
	 * Calls the delegated method of this {@code Action}.
	 */
	void call();
}
