/*
 * Declares the about page's two bindable variables, a click handler and the view model, and leaves
 * their setters to the subclass. No views are exposed as fields.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.ui.fragment.member.AboutUsFragment;
import com.lm.leapacc.viewmodel.state.AboutUsViewModel;

/**
 * About page: the version text comes from the view model.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
    /**
     * Stored by setClickHandler; this base class offers no getter for it.
     */
    @Bindable
    protected AboutUsFragment.ViewProxy mClickHandler;

    @Bindable
    protected AboutUsViewModel mViewModel;

    public FragmentAboutUsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickHandler(@Nullable AboutUsFragment.ViewProxy clickHandler);

    public abstract void setViewModel(@Nullable AboutUsViewModel viewModel);
}
