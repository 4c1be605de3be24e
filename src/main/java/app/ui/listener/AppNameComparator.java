/*
 * Orders app entries by app name, ignoring case, so lists sort alphabetically whatever the
 * capitalization.
 */
package app.ui.listener;

import com.lm.leapacc.data.model.localbean.AppInfo;

import java.util.Comparator;

public final class AppNameComparator<T> implements Comparator {
    public AppNameComparator(Comparator comparator) {
    }

    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be AppInfo; anything else throws ClassCastException.
        return String.CASE_INSENSITIVE_ORDER.compare(((AppInfo) a).getAppName(), ((AppInfo) b).getAppName());
    }
}
