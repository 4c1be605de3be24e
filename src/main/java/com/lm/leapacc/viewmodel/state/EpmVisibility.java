/*
 * Computes a visibility from AppSettings rather than from its dependencies, which only trigger
 * recomputation. It returns 0 (View.VISIBLE) only when showEPM is "1" and the user type is 1 or 3;
 * otherwise it returns 8 (View.GONE).
 */
package com.lm.leapacc.viewmodel.state;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import app.user.session.AppSettings;

import com.lm.leapacc.data.model.bean.SysSettingModel;

import kotlin.jvm.internal.Intrinsics;

public final class EpmVisibility extends ObservableInt {

    public EpmVisibility(Observable[] dependencies) {
        super(dependencies);
    }

    @Override
    public int get() {
        AppSettings appSettings = AppSettings.INSTANCE;
        int state = appSettings.getUserType();
        SysSettingModel sysSetting = appSettings.getSysSetting();
        // A null sys setting gives null, which does not equal "1", so the result is 8.
        return Intrinsics.areEqual(sysSetting != null ? sysSetting.getShowEPM() : null, "1") && (state == 1 || state == 3) ? 0 : 8;
    }
}
