package listeners;

import android.content.DialogInterface;

import com.lm.leapacc.ui.fragment.HomeFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int zeroCode = HomeFragment.ZERO_CODE;
    }
}
