/*
 * Handles a settings switch by saving its new checked state and pushing the same value into the
 * settings fragment's view model.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.lm.leapacc.ui.fragment.member.SettingsFragment;
import com.tencent.mmkv.MMKV;

public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment fragment;

    public CompoundCheckListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Written to the named MMKV store so the choice outlives the current screen.
        MMKV.mmkvWithID("leap_vpn").putBoolean("switch_ad_blocking", isChecked);
        fragment.getMViewModel().autoConnect.set(isChecked);
    }
}
