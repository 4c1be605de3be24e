/*
 * Sorts the app list by name, ignoring case, then preselects a whitelist of packages in the
 * fragment's adapter and moves selected apps to the front. The caller supplies the whitelist set,
 * and this code fills it on first use, so later calls reuse whatever it already holds.
 * AppNameComparator does the first sort. SelectedFirstComparator does the second, and it reads the
 * adapter's selectedItems as they stand after the toggling step.
 */
package app.ui.listener;

import com.lm.leapacc.data.model.localbean.AppInfo;
import com.lm.leapacc.ui.adapter.SelectableAdapter;
import com.lm.leapacc.ui.fragment.member.PerAppProxyFragment;

import kotlin.collections.CollectionsKt;
import func.ThrowingFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * describe:recyclerView item select handle.sync for refresh list ui
 */
public final class ItemSelectHandler implements ThrowingFunction {

    /**
     * Shared with the caller and changed in apply; an empty set triggers the default fill.
     */
    public final Set whiteList;
    public final PerAppProxyFragment fragment;

    @Override
    public final Object apply(Object t) {
        ArrayList list = (ArrayList) t;
        Iterable sorted = CollectionsKt.sortedWith(list, new AppNameComparator<>(String.CASE_INSENSITIVE_ORDER));
        // Defaults are chosen only when the caller's set is empty: apps whose package has the
        // fixed prefix or appears in the six-name set below.
        if (whiteList.isEmpty()) {
            String[] pkgNames = {"com.facebook.katana", "com.whatsapp", "com.ss.android.ugc.trill",
                    "com.zhiliaoapp.musically", "org.telegram.messenger", "com.twitter.android"};
            Set pkgNameSet = new LinkedHashSet<>(6);
            for (String pkgName : pkgNames) {
                pkgNameSet.add(pkgName);
            }
            Iterator iterator = sorted.iterator();
            while (iterator.hasNext()) {
                AppInfo appInfo = (AppInfo) iterator.next();
                if (appInfo.getPackageName().startsWith("com.google") || pkgNameSet.contains(appInfo.getPackageName())) {
                    whiteList.add(appInfo.getPackageName());
                }
            }
        }
        // Can still be empty if no app in the list matched, in which case the name-sorted list is
        // returned as is.
        if (!whiteList.isEmpty()) {
            ArrayList whitelistedApps = new ArrayList();
            for (Object app : sorted) {
                if (whiteList.contains(((AppInfo) app).getPackageName())) {
                    whitelistedApps.add(app);
                }
            }
            SelectableAdapter adapter = this.fragment.getAdapter();
            // toggle the selection of every whitelisted app
            switch (adapter.selectMode) {
                case MULTI: {
                    int size = whitelistedApps.size();
                    for (int i = 0; i < size; i++) {
                        // Example: a whitelisted app not yet selected is added; one already
                        // selected is removed.
                        if (!adapter.selectedItems.contains(whitelistedApps.get(i))) {
                            adapter.selectedItems.add(whitelistedApps.get(i));
                        } else {
                            adapter.selectedItems.remove(whitelistedApps.get(i));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            // Kotlin's sortedWith is stable, so the selected and unselected groups each keep the
            // name order from the first sort.
            sorted = CollectionsKt.sortedWith(sorted, new SelectedFirstComparator(this.fragment));
        }
        return sorted;
    }

    public ItemSelectHandler(Set pkgNames, PerAppProxyFragment fragment) {
        this.whiteList = pkgNames;
        this.fragment = fragment;
    }
}
