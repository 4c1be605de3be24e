package rx.disposable;

/**
 * DisposableSet calls this outside its lock and collects any thrown errors.
 */
public interface Disposable {

    /**
     * Dispose the resource
     */
    void dispose();
}
