/*
 * Abstract binding for the contact support page that holds a single bindable click handler.
 * setClickHandler is left to the implementation, which stores the handler, marks itself dirty and
 * requests a rebind.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.ui.fragment.member.ContactSupportFragment;

/**
 * Contact support page, bound to a click handler only.
 */
public abstract class FragmentContactSupportBinding extends ViewDataBinding {
    @Bindable
    protected ContactSupportFragment.ViewProxy mClickHandler;

    public FragmentContactSupportBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickHandler(@Nullable ContactSupportFragment.ViewProxy clickHandler);
}
