/*
 * Bundles the item callback used for list diffing with a settable background executor; the static
 * DEFAULT_EXECUTOR starts out null, and a shared LOCK object sits beside it.
 */
package asynclist;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;

public final class AsyncDifferConfig<T> {

    public static final Object LOCK = new Object();
    public static Executor DEFAULT_EXECUTOR;
    public Executor backgroundExecutor;
    public final DiffUtil.ItemCallback<T> itemCallback;

    public AsyncDifferConfig(DiffUtil.ItemCallback<T> itemCallback) {
        this.itemCallback = itemCallback;
    }
}
