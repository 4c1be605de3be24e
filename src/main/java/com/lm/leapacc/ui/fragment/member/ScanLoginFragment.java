/*
 * Shows the scan sign-in screen with a toolbar titled from the sign-in string. It stores the way
 * value from its navigation arguments in pageIndex. While the screen is resumed it paints the
 * status bar in the primary color, and on pause it switches the bar back to white.
 */
package com.lm.leapacc.ui.fragment.member;

import android.os.Bundle;

import com.lm.leapacc.R;
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.lm.leapacc.app.base.BaseFragment;
import com.lm.leapacc.databinding.FragmentScanLoginBinding;
import com.lm.leapacc.ui.fragment.GuidePageFragmentArgs;

import app.ui.helper.StatusBarUtils;

public final class ScanLoginFragment extends BaseFragment<BaseViewModel, FragmentScanLoginBinding> {
    /**
     * Stays 0 when the fragment has no arguments, because initView returns early in that case.
     */
    public int pageIndex;

    // Bound to the layout as its click handler.
    public final class ViewProxy {
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_scan_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getMDatabind().setClickHandler(new ViewProxy());
        String title = getString(R.string.sign_in);
        setupToolbar(title, true);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // The bundle is parsed with GuidePageFragmentArgs, so that class's keys and defaults apply
        // here.
        this.pageIndex = GuidePageFragmentArgs.fromBundle(arguments).getWay();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatusBarUtils.INSTANCE.setOpaqueStatusBarColor(getMActivity(), getResources().getColor(R.color.white));
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.INSTANCE.setOpaqueStatusBarColor(getMActivity(), getResources().getColor(R.color.base_color_primary));
    }
}
