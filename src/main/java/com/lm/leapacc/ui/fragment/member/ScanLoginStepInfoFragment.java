/*
 * Shows a static screen listing the steps for scan sign-in; initView only sets the toolbar title
 * from a string resource.
 */
package com.lm.leapacc.ui.fragment.member;

import android.os.Bundle;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.lm.leapacc.R;
import com.lm.leapacc.app.base.BaseFragment;
import com.lm.leapacc.databinding.FragmentScanLoginStepInfoBinding;

public final class ScanLoginStepInfoFragment extends BaseFragment<BaseViewModel, FragmentScanLoginStepInfoBinding> {
    @Override
    public int layoutId() {
        return R.layout.fragment_scan_login_step_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitleRes(R.string.Steps_to_scan_login);
    }
}
