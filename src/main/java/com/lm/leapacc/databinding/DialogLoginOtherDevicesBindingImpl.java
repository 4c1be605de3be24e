/*
 * Maps the four dialog views by id into slots 1 to 4 of a five-slot array and hands them to the
 * base class. Its one variable, the click handler, is set through setClick or through setVariable
 * with id 1; either path stores it, marks the dirty bit, notifies observers and asks for a rebind.
 * A binding pass reads no variable and only clears the flags.
 */
package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lm.leapacc.R;
import com.lm.leapacc.ui.dialog.LoginOtherDevicesDialog;

/**
 * Binding of the login-other-devices dialog; the dialog sets its buttons' listeners itself.
 */
public class DialogLoginOtherDevicesBindingImpl extends DialogLoginOtherDevicesBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the only flag in use; the constructor's invalidateAll replaces the starting -1 with
     * 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exit_button, 1);
        sViewsWithIds.put(R.id.login_button, 2);
        sViewsWithIds.put(R.id.message_text, 3);
        sViewsWithIds.put(R.id.promo_code_text, 4);
    }

    public DialogLoginOtherDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogLoginOtherDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the id map above: 1 exit, 2 login, 3 message, 4 promo code.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClick(@Nullable LoginOtherDevicesDialog.BindingHandler value) {
        this.mClick = value;
        synchronized (this) {
            // The OR runs under the same lock that executeBindings and hasPendingBindings use, so
            // this read-modify-write cannot interleave with their access.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable; a value
        // of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setClick((LoginOtherDevicesDialog.BindingHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
