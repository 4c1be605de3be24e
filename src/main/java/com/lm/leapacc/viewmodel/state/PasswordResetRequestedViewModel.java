package com.lm.leapacc.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

public final class PasswordResetRequestedViewModel extends BaseViewModel {

    /**
     * Builds a field that nothing references, so it stays unbound.
     */
    public PasswordResetRequestedViewModel() {
        // email field; the instance is not kept
        new StringObservableField(null, 1, null);
    }

}
