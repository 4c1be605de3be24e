/*
 * Holds the dialog's exit and login buttons and its message and promo-code texts as fixed view
 * references, plus the click-handler variable. A subclass supplies setClick, and getClick returns
 * whatever was last stored.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.ui.dialog.LoginOtherDevicesDialog;

/**
 * Views of the login-other-devices dialog and its bindable click handler.
 */
public abstract class DialogLoginOtherDevicesBinding extends ViewDataBinding {
    @NonNull
    public final Button exitButton;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView promoCodeText;

    @Bindable
    protected LoginOtherDevicesDialog.BindingHandler mClick;

    public DialogLoginOtherDevicesBinding(Object bindingComponent, View root, int localFieldCount, Button exitButton, Button loginButton,
                                          TextView messageText, TextView promoCodeText) {
        super(bindingComponent, root, localFieldCount);
        this.exitButton = exitButton;
        this.loginButton = loginButton;
        this.messageText = messageText;
        this.promoCodeText = promoCodeText;
    }

    /**
     * Implementations store the handler in mClick and schedule a rebind.
     */
    public abstract void setClick(@Nullable LoginOtherDevicesDialog.BindingHandler click);

    @Nullable
    public LoginOtherDevicesDialog.BindingHandler getClick() {
        return mClick;
    }
}
