/*
 * Empty view model with no state beyond what BaseViewModel supplies.
 */
package com.lm.leapacc.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;

public final class PasswordResetRequestedViewModel extends BaseViewModel {
}
