/*
 * Abstract binding for the account form, holding two title views and two bindable values. The
 * layout's vm and click variables reach the fields viewModel and fragment through getVm/setVm and
 * getClick/setClick. These only return the field or forward to the abstract setters, so a value
 * set under either name goes through the implementation's setter.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.ui.fragment.CreateAccountFragment;
import com.lm.leapacc.viewmodel.state.CreateAccountViewModel;

/**
 * Account form of the guide flow. The layout's variables are vm and click; the binding stores
 * them as viewModel and fragment.
 */
public abstract class FragmentCreateAccountBinding extends ViewDataBinding {
    @NonNull
    public final TextView welcomeSubtitle;
    @NonNull
    public final TextView welcomeTitle;

    @Bindable
    public CreateAccountViewModel viewModel;

    @Bindable
    public CreateAccountFragment.ClickHandler fragment;

    public FragmentCreateAccountBinding(Object bindingComponent, View root, int localFieldCount, TextView welcomeSubtitle, TextView welcomeTitle) {
        super(bindingComponent, root, localFieldCount);
        this.welcomeSubtitle = welcomeSubtitle;
        this.welcomeTitle = welcomeTitle;
    }

    public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

    public abstract void setFragment(@Nullable CreateAccountFragment.ClickHandler fragment);

    @Nullable
    public CreateAccountViewModel getVm() {
        return viewModel;
    }

    /**
     * Goes through setViewModel rather than assigning the field, so the override's change handling
     * still runs.
     */
    public void setVm(@Nullable CreateAccountViewModel vm) {
        setViewModel(vm);
    }

    @Nullable
    public CreateAccountFragment.ClickHandler getClick() {
        return fragment;
    }

    public void setClick(@Nullable CreateAccountFragment.ClickHandler click) {
        setFragment(click);
    }
}
