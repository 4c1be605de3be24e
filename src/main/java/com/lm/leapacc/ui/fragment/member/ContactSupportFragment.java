/*
 * Shows the contact-support screen with only the plain BaseViewModel. initView attaches an empty
 * ViewProxy as the layout's click handler and sets the toolbar title from a string resource.
 */
package com.lm.leapacc.ui.fragment.member;

import android.os.Bundle;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.lm.leapacc.R;
import com.lm.leapacc.app.base.BaseFragment;
import com.lm.leapacc.databinding.FragmentContactSupportBinding;

public final class ContactSupportFragment extends BaseFragment<BaseViewModel, FragmentContactSupportBinding> {
    // Bound to the layout as its click handler.
    public final class ViewProxy {
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_contact_support;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getMDatabind().setClickHandler(new ViewProxy());
        setToolbarTitleRes(R.string.Contact_support);
    }
}
