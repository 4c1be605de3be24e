/*
 * Holds the version text for the about screen. It is set once at construction to "Version "
 * followed by AppConfig's version name and is not updated afterwards.
 */
package com.lm.leapacc.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

import app.ui.helper.AppConfig;

public final class AboutUsViewModel extends BaseViewModel {
    public StringObservableField version;

    public AboutUsViewModel() {
        this.version = new StringObservableField();
        this.version.set("Version " + AppConfig.INSTANCE.getVersionName());
    }
}
