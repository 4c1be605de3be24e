package com.lm.leapacc.ui.fragment.member;

import android.os.Bundle;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.lm.leapacc.app.base.BaseFragment;
import com.lm.leapacc.databinding.FragmentScanLoginStepInfoBinding;

public final class ScanLoginStepInfoFragment extends BaseFragment<BaseViewModel, FragmentScanLoginStepInfoBinding> {
    @Override
    public int layoutId() {
        // Raw layout resource id; this screen only sets its toolbar title.
        return 2131492944;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitleRes(2131820627);
    }
}
