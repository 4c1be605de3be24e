/*
 * Holds the guide page's login and register states, its title, subtitle and message texts, and a
 * loading flag. contentVisibility depends on loading: it returns View.GONE while loading is true
 * and View.VISIBLE otherwise. The text fields have no derived logic.
 */
package com.lm.leapacc.viewmodel.state;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.BooleanObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

public final class GuidePageViewModel extends BaseViewModel {
    public StringObservableField loginState;
    public StringObservableField registerState;
    public ObservableInt contentVisibility;
    public StringObservableField title;
    public StringObservableField subtitle;
    public StringObservableField message;
    public BooleanObservableField loading = new BooleanObservableField();

    public GuidePageViewModel() {
        loginState = new StringObservableField();
        registerState = new StringObservableField();
        this.title = new StringObservableField();
        this.subtitle = new StringObservableField();
        this.message = new StringObservableField();
        this.contentVisibility = new ObservableInt(this.loading) {
            @Override
            public int get() {
                // Unboxes loading's value, so the flag must hold a value before the first read.
                return loading.get().booleanValue() ? View.GONE : View.VISIBLE;
            }
        };
        new ObservableInt(this.loginState) {
            @Override
            public int get() {
                return "1".equals(loginState.get()) ? View.VISIBLE : View.GONE;
            }
        };
        new ObservableInt(this.registerState) {
            @Override
            public int get() {
                return "1".equals(registerState.get()) ? View.VISIBLE : View.GONE;
            }
        };
    }
}
