/*
 * Abstract binding for the group account form, holding an image, the submit button, a subtitle and
 * two bindable values. The layout's vm and click variables reach the fields viewModel and
 * formHandler through getVm/setVm and getClick/setClick. These only return the field or forward to
 * the abstract setters, so a value set under either name takes the same path through the
 * implementation.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.ui.fragment.GroupAdminFragment;
import com.lm.leapacc.viewmodel.state.GroupAdminViewModel;

/**
 * Group account form (register or log in). The layout's variables are vm and click; the binding
 * stores them as viewModel and formHandler.
 */
public abstract class FragmentGroupAdminBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView subtitleText;

    @Bindable
    public GroupAdminViewModel viewModel;

    @Bindable
    public GroupAdminFragment.FormHandler formHandler;

    public FragmentGroupAdminBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView10, Button submitButton, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView10 = imageView10;
        this.submitButton = submitButton;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable GroupAdminViewModel viewModel);

    public abstract void setFormHandler(@Nullable GroupAdminFragment.FormHandler formHandler);

    @Nullable
    public GroupAdminViewModel getVm() {
        return viewModel;
    }

    public void setVm(@Nullable GroupAdminViewModel vm) {
        setViewModel(vm);
    }

    @Nullable
    public GroupAdminFragment.FormHandler getClick() {
        return formHandler;
    }

    /**
     * Forwards to setFormHandler rather than writing the field, so the implementation's change
     * handling still runs.
     */
    public void setClick(@Nullable GroupAdminFragment.FormHandler click) {
        setFormHandler(click);
    }
}
