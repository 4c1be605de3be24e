/*
 * Binds a welcome screen whose RelativeLayout root and logo ImageView are its only mapped views.
 * The constructor maps two slots, clears the root's tag, records the root and invalidates. With no
 * variables, executeBindings only clears the dirty flag, and setVariable returns true for any id.
 */
package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lm.leapacc.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    public long dirtyFlags;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The logo is found by its id and placed in slot 1; slot 0 is the root.
        viewIdMap.put(R.id.welcomeLogo, 1);
    }

    public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor so that both views can be passed to the
        // superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[0],
                (ImageView) bindings[1] );
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings read on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
