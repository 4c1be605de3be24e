/*
 * Shows the about-us screen. It binds AboutUsViewModel to the layout so its version text can be
 * shown, attaches an empty ViewProxy as the click handler, and sets the toolbar title from a
 * string resource.
 */
package com.lm.leapacc.ui.fragment.member;

import android.os.Bundle;

import com.lm.leapacc.R;
import com.lm.leapacc.app.base.BaseFragment;
import com.lm.leapacc.databinding.FragmentAboutUsBinding;
import com.lm.leapacc.viewmodel.state.AboutUsViewModel;

public final class AboutUsFragment extends BaseFragment<AboutUsViewModel, FragmentAboutUsBinding> {
    // Bound to the layout as its click handler.
    public final class ViewProxy {
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getMDatabind().setViewModel(getMViewModel());
        getMDatabind().setClickHandler(new ViewProxy());
        setToolbarTitleRes(R.string.About_us);
    }
}
