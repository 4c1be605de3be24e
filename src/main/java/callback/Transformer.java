package callback;

/**
 * Represents an operation that accepts one input argument and returns one result.
 * The functional method is {@link #transform}.
 *
 * @param <T> the type of the input to the operation
 * @param <R> the type of the result of the operation
 */
public interface Transformer<T, R> {
	/**
	 * Transforms the given input argument.
	 *
	 * @param t The input argument.
	 * @return The transformed output argument.
	 */
	R transform(T t);
}
