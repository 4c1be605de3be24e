/*
 * Sorts device entries so those whose email equals the signed-in user's email come first.
 */
package app.ui.listener;

import com.lm.leapacc.data.model.bean.UserDeviceModel;

import app.user.session.AppSettings;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Objects;

public final class CurrentEmailFirstComparator<T> implements Comparator {

    public CurrentEmailFirstComparator() {
    }

    @Override
    public final int compare(Object a, Object b) {
        // Each side becomes "email differs"; false sorts before true, so a matching device gets -1
        // against a non-matching one, and two of the same kind give 0.
        return ComparisonsKt.compareValues(!Objects.equals(((UserDeviceModel) a).getEmail(), AppSettings.INSTANCE.getUserEmail()), !Objects.equals(((UserDeviceModel) b).getEmail(), AppSettings.INSTANCE.getUserEmail()));
    }
}
