/*
 * Activity-result callback shared by two fragments, chosen by kind. With kind 0 it starts the VPN
 * on the home fragment. With any other kind it re-checks the package-query permission on the
 * settings fragment and updates the per-app proxy setting to match.
 */
package listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lm.leapacc.app.base.BaseFragment;
import com.lm.leapacc.ui.fragment.HomeFragment;
import com.lm.leapacc.ui.fragment.member.SettingsFragment;

public final class FragmentResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object fragment;

    public FragmentResultCallback(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                // The ActivityResult is never read, so startVpn runs whatever result came back,
                // including a cancelled one.
                homeFragment.startVpn();
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                boolean granted = settingsFragment.canQueryPackages();
                // ignoreSwitchChange is true only around setChecked(false), which marks that
                // change to the switch as one made in code.
                if (!granted) {
                    settingsFragment.ignoreSwitchChange = true;
                    settingsFragment.getMDatabind().switchPerAppProxy.setChecked(false);
                    settingsFragment.ignoreSwitchChange = false;
                }
                // The setting follows the permission check either way, so it becomes false
                // whenever the permission is missing.
                settingsFragment.setPerAppProxy(granted);
        }
    }
}
