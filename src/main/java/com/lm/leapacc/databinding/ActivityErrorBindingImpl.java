package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the error screen with no variables; only the toolbar view is bound statically.
 */
public class ActivityErrorBindingImpl extends ActivityErrorBinding {

    public long dirtyFlags;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Places the view with this id into slot 2, which the constructor casts to Button.
        viewIdMap.put(2131296524, 2);
    }

    public ActivityErrorBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, (IncludedLayouts) null, viewIdMap));
    }

    private ActivityErrorBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] mapBindings) {
        super(dataBindingComponent, view, 0, (Button) mapBindings[2]);
        this.dirtyFlags = -1L;
        // The toolbar slot can be null, so it is bound only when present and its binding is not
        // kept.
        if (mapBindings[1] != null) {
            IncludeToolbarBinding.bind((View) mapBindings[1]);
        }
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass only clears the dirty flag.
            this.dirtyFlags = (long) 0;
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
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any variable id without storing anything.
        return true;
    }
}
