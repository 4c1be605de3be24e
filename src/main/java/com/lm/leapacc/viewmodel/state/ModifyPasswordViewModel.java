/*
 * Holds the old, new and confirmation password inputs of a password-change form as bindable string
 * fields; no rule between them is enforced here.
 */
package com.lm.leapacc.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

public final class ModifyPasswordViewModel extends BaseViewModel {

    public StringObservableField oldPassword = new StringObservableField();

    public StringObservableField newPassword = new StringObservableField();

    public StringObservableField confirmPassword = new StringObservableField();

}
