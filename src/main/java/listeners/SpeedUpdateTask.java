/*
 * Runnable that applies a speed-test result to the current location. For a selected mode index
 * from 0 to 2 it takes that entry from the result's locations; for any other index it falls back
 * to the saved location. Either way the chosen location is pushed into the app view model.
 */
package listeners;

import com.dorrafen.jetpackmvvm.ext.util.StringExtKt;
import com.lm.leapacc.app.AppKt;
import com.lm.leapacc.data.model.bean.LocationModel;
import com.lm.leapacc.data.model.localbean.TestSpeedResult;
import com.lm.leapacc.ui.fragment.HomeFragment;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Objects;

import app.user.session.AppSettings;

public final class SpeedUpdateTask implements Runnable {
    public final TestSpeedResult speedResult;
    public final HomeFragment fragment;

    public SpeedUpdateTask(TestSpeedResult testSpeedResult, HomeFragment fragment) {
        this.speedResult = testSpeedResult;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        List locations = speedResult.getLocations();
        int index = fragment.selectedModeIndex;
        // Only indexes 0, 1 and 2 pass this check, and the locations list must then hold at least
        // index+1 entries or get throws. Any other index, for example -1, takes the saved-location
        // branch.
        if (-1 < index && index < 3) {
            LocationModel item = (LocationModel) locations.get(index);
            // Storage and the live value are updated only when the location actually changed. A
            // null item is stored as an empty string.
            if (!Objects.equals(item, AppKt.getAppViewModel().getCurrentLocation().getValue())) {
                MMKV.mmkvWithID("leap_vpn").encode("key_use_locationmodel", item == null ? "" : StringExtKt.toJson(item));
                AppKt.getAppViewModel().getCurrentLocation().setValue(item);
            }
        } else {
            AppSettings settings = AppSettings.INSTANCE;
            LocationModel item = settings.getUseLocationModel();
            if (item != null) {
                // The saved model is written back under the same key before it is published.
                settings.putObject("key_use_locationmodel", item);
                AppKt.getAppViewModel().getCurrentLocation().setValue(item);
            }
        }
    }
}
