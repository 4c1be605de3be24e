/*
 * Handles the per-app proxy switch on SettingsFragment through the fragment's ignoreSwitchChange
 * and initializing flags. While the fragment is initializing, the saved state is applied without a
 * prompt, and turning the switch on only takes effect if canQueryPackages allows it. Afterwards,
 * turning it on applies at once when packages can be queried; otherwise it opens a dialog whose
 * buttons run OpenAppDetailsAction or ResetPerAppProxyAction. Turning it off always applies
 * directly.
 */
package com.lm.leapacc.ui.fragment.member;

import android.widget.CompoundButton;

import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity;
import com.lm.leapacc.R;
import com.lm.leapacc.ui.dialog.NormalDialog;

public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment settingsFragment;

    public SettingsCheckedChangeListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // Ignore changes made while the switch is being reset programmatically.
        if (settingsFragment.ignoreSwitchChange) {
            return;
        }
        if (settingsFragment.initializing) {
            if (!isChecked || settingsFragment.canQueryPackages()) {
                settingsFragment.setPerAppProxy(isChecked);
                return;
            } else {
                // The flag is raised before setChecked(false) so the listener call it triggers
                // returns at once. It is cleared right after, so later changes are handled
                // normally.
                settingsFragment.ignoreSwitchChange = true;
                settingsFragment.getMDatabind().switchPerAppProxy.setChecked(false);
                settingsFragment.ignoreSwitchChange = false;
                settingsFragment.setPerAppProxy(false);
                return;
            }
        }
        if (isChecked) {
            if (settingsFragment.canQueryPackages()) {
                settingsFragment.setPerAppProxy(true);
                return;
            }
            // No dialog is shown on a finishing activity, and setPerAppProxy is then not called at
            // all.
            if (settingsFragment.getMActivity().isFinishing()) {
                return;
            }
            BaseVmActivity<?> mActivity = settingsFragment.getMActivity();
            String title = settingsFragment.getString(R.string.warm_prompt);
            String message = settingsFragment.getString(R.string.query_packages_permission_message);
            String confirmText = settingsFragment.getString(R.string.settings);
            OpenAppDetailsAction onConfirm = new OpenAppDetailsAction(settingsFragment);
            String cancelText = settingsFragment.getString(R.string.cancel);
            // Confirm runs OpenAppDetailsAction and cancel runs ResetPerAppProxyAction, each bound
            // to the same fragment. The false and 128 arguments are passed to NormalDialog
            // unchanged.
            new NormalDialog(mActivity, title, message, confirmText, onConfirm, cancelText, new ResetPerAppProxyAction(settingsFragment), false, 128).show();
        } else {
            settingsFragment.setPerAppProxy(false);
        }
    }
}
