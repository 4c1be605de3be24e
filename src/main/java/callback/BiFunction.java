package callback;

/**
 * @param <T1> First input argument.
 * @param <T2> Second input argument.
 * @param <R> Result value.
 */
public interface BiFunction<T1, T2, R> {
	/**
	 * Applies this function to the given arguments.
	 *
	 * @param t1 The first function argument.
	 * @param t2 The second function argument.
	 * @return The resulted value.
	 */
	R apply(T1 t1, T2 t2);
}
