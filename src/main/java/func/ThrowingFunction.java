package func;

/**
 * A lambda (method reference) compatible function that throws a checked throwable.
 *
 * @param <T>      Function parameter
 * @param <R>      Function return value (result)
 */
@FunctionalInterface
public interface ThrowingFunction<T, R>
{
	/**
	 * Invokes a function which maybe throws a checked throwable
	 *
	 * @param s Function parameter
	 * @return Function result
	 * @throws Throwable Throwable being thrown within the function
	 */
	R apply(T s) throws Throwable;
}
