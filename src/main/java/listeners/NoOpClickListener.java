/*
 * Dialog click listener that does nothing. FIRST and SECOND are two shared instances, and because
 * the constructor ignores kind they behave identically.
 */
package listeners;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener FIRST = new NoOpClickListener(0);
    public static final NoOpClickListener SECOND = new NoOpClickListener(1);

    public NoOpClickListener(int kind) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
