/*
 * Abstract binding for a guide page layout that only forwards the component, root and field count
 * to ViewDataBinding.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityGuidePageBinding extends ViewDataBinding {

    public ActivityGuidePageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
