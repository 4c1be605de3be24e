/*
 * Shows the screen telling the user a password reset was requested, filling its text view with the
 * email passed in the fragment arguments.
 */
package com.lm.leapacc.ui.fragment;

import android.os.Bundle;

import com.lm.leapacc.R;
import com.lm.leapacc.app.base.BaseFragment;
import com.lm.leapacc.databinding.FragmentPasswordResetRequestedBinding;
import com.lm.leapacc.viewmodel.state.PasswordResetRequestedViewModel;

public final class PasswordResetRequestedFragment extends BaseFragment<PasswordResetRequestedViewModel, FragmentPasswordResetRequestedBinding> {
    @Override
    public void createObserver() {

    }

    @Override
    public void initData() {
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        getMDatabind().setViewModel(getMViewModel());
        setToolbarTitleRes(R.string.empty);


        Bundle args = getArguments();
        // Reads the "email" key straight from the arguments bundle, the key
        // GroupAdminFragmentDirections writes. With no bundle the value is null, and that null is
        // what setText receives.
        String email = args == null ? null : args.getString("email");
        FragmentPasswordResetRequestedBinding mDatabind = getMDatabind();
        if (mDatabind == null) {
            return;
        }
        mDatabind.textView.setText(email);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_password_reset_requested;
    }
}
