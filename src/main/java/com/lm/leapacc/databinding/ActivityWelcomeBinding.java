/*
 * Abstract binding for a welcome screen that keeps its RelativeLayout root and a logo ImageView in
 * final fields set once in the constructor.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView logoImage;


    public ActivityWelcomeBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, ImageView logoImage) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.logoImage=logoImage;
    }
}
