/*
 * Orders app entries so those in the adapter's selection come before the rest, reading the
 * selection afresh at each comparison.
 */
package app.ui.listener;

import com.lm.leapacc.data.model.localbean.AppInfo;
import com.lm.leapacc.ui.fragment.member.PerAppProxyFragment;

import java.util.Comparator;

public final class SelectedFirstComparator implements Comparator {

    public final PerAppProxyFragment fragment;

    public SelectedFirstComparator(PerAppProxyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object a, Object b) {
        AppInfo info1 = (AppInfo) a;
        AppInfo info2 = (AppInfo) b;
        // Both selected or both unselected compare equal, leaving their order to the sort's
        // stability.
        if (fragment.getAdapter().selectedItems.contains(info1) == fragment.getAdapter().selectedItems.contains(info2)) {
            return 0;
        }

        // Example: a selected and b not gives -1, placing a first; the reverse gives 1.
        return fragment.getAdapter().selectedItems.contains(info1) ? -1 : 1;
    }

}
