/*
 * Holds the account form's user name and password as observable strings for layout binding.
 */
package com.lm.leapacc.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

public final class CreateAccountViewModel extends BaseViewModel {
    public StringObservableField userName = new StringObservableField();
    public StringObservableField password = new StringObservableField();
}
