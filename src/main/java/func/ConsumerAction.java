package func;

/**
 *
 * @param <T> Type passed to function.
 */
@FunctionalInterface
public interface ConsumerAction<T> {
    /**
     * Accepts the value of type {@link T}.
     * @param value Value of type {@link T}.
     * @throws Throwable Exception thrown within function.
     */
    void accept(T value) throws Throwable;
}
