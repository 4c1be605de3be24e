package callback;

/**
 * Represents an operation that accepts a single input argument and returns no result.
 * The functional method is {@link #accept}.
 *
 * @param <T> the type of the input to the operation
 */
public interface Consumer<T> {
	/**
	 * Performs this operation on the given argument.
	 * @param t the input argument
	 */
	void accept(T t);
}
