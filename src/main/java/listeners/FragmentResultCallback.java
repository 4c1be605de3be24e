package listeners;

import android.widget.Switch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lm.leapacc.app.base.BaseFragment;
import com.lm.leapacc.databinding.FragmentSettingsBinding;
import com.lm.leapacc.ui.fragment.HomeFragment;
import com.lm.leapacc.ui.fragment.member.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object fragment;

    public FragmentResultCallback(BaseFragment baseFragment, int anInt) {
        this.kind = anInt;
        this.fragment = baseFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.kind) {
            case 0:
                HomeFragment this$0 = (HomeFragment) this.fragment;
                int zeroCode = HomeFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.startVpn2();
                return;
            default:
                SettingsFragment this$02 = (SettingsFragment) this.fragment;
                int defaultState = SettingsFragment.defaultState;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                boolean granted = this$02.canQueryPackages();
                if (!granted) {
                    this$02.ignoreSwitchChange = true;
                    Switch secondSwitch = ((FragmentSettingsBinding) this$02.getMDatabind()).switchPerAppProxy;
                    secondSwitch.setChecked(false);
                    this$02.ignoreSwitchChange = false;
                }
                this$02.setPerAppProxy(granted);
        }
    }
}
