/*
 * Adds no state or behavior to BaseViewModel; it only gives the main screen its own view model
 * type.
 */
package com.lm.leapacc.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;

public final class MainViewModel extends BaseViewModel {
}
