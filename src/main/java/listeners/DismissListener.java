/*
 * Shared dismiss listener that does nothing, so callers can reuse the one stateless INSTANCE.
 */
package listeners;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
