/*
 * Abstract binding for an error screen; its constructor takes the restart button along with the
 * standard component, root and field count.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityErrorBinding extends ViewDataBinding {

    public ActivityErrorBinding(Object bindingComponent, View root, int localFieldCount, Button errorRestart) {
        super(bindingComponent, root, localFieldCount);
    }
}
