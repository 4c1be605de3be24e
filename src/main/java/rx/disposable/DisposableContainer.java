package rx.disposable;

public interface DisposableContainer {


    /**
     * 添加某个 Disposable
     * @param disposable 要添加的 disposable
     * @return true 添加成功
     */
    public boolean add(Disposable disposable);

    /**
     * Removes and disposes. Returns false if the item was absent.
     */
    public boolean delete(Disposable disposable);

    /**
     * Removes without disposing.
     */
    public boolean remove(Disposable disposable);

}
