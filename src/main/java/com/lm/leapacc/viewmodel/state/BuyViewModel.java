/*
 * Holds the purchase form's observable fields: plan type, state, phone and code.
 * planHintVisibility is derived from planType and returns 8 (View.GONE) for plan type 3 and 0
 * (View.VISIBLE) for any other value.
 */
package com.lm.leapacc.viewmodel.state;

import androidx.databinding.ObservableInt;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.IntObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

import kotlin.jvm.internal.Intrinsics;

public final class BuyViewModel extends BaseViewModel {
    public IntObservableField planType = new IntObservableField();
    public StringObservableField state = new StringObservableField();
    public ObservableInt planHintVisibility;
    public StringObservableField code;
    public StringObservableField phone;

    public BuyViewModel() {
        new ObservableInt(this.state) {
            @Override
            public int get() {
                return Intrinsics.areEqual(state.get(), "1") ? 0 : 8;
            }
        };
        this.phone = new StringObservableField();
        this.code = new StringObservableField();
        // Passing planType to the ObservableInt constructor makes it a dependency, so bindings
        // re-read get() whenever planType changes.
        this.planHintVisibility = new ObservableInt(this.planType) {
            @Override
            public int get() {
                // The plan hint hides only for plan type 3; no plan (null) shows it.
                return Intrinsics.areEqual(planType.get(), 3) ? 8 : 0;
            }
        };
    }
}
