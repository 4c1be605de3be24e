/*
 * Holds the profile screen's bindable state: plain fields that this class never writes, plus
 * visibility values derived from them. Each derived value is an ObservableInt built with one
 * dependency. When that field changes, it notifies observers, and its get() recomputes from the
 * field, from the user record cached as JSON under "user" in the "leap_vpn" MMKV store, or from
 * AppSettings and AppConfig. Nothing is cached: each get() reads the record again and parses it
 * again. Results are View.VISIBLE (0) or View.GONE (8).
 */
package com.lm.leapacc.viewmodel.state;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import androidx.databinding.ObservableInt;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.IntObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.LongObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.lm.leapacc.data.model.bean.User;
import com.lm.leapacc.data.model.bean.UserInfoModel;
import com.tencent.mmkv.MMKV;

import app.ui.helper.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import app.user.session.AppSettings;

import kotlin.text.StringsKt;

public final class MeViewModel extends BaseViewModel {
    public StringObservableField loginType = new StringObservableField();
    public StringObservableField email = new StringObservableField();
    public LongObservableField timestamp = new LongObservableField();
    public IntObservableField memberType = new IntObservableField();
    public StringObservableField promoCode = new StringObservableField();
    public ObservableInt emailVisibility;
    public ObservableInt memberVisibility;
    public ObservableInt vipVisibility;
    public ObservableInt typeVisibility;
    public ObservableInt redeemVisibility;

    public MeViewModel() {
        // expiry visibility; the instance is not kept
        new ObservableInt(this.memberType) {
            public int get() {
                UserInfoModel userInfoModel;
                User user;
                int type;
                // user info cached as JSON after login
                String it = MMKV.mmkvWithID("leap_vpn").decodeString("user");
                // An empty or missing string leaves the model null, so the type falls back to 0
                // below; the same fallback applies when the parsed model has no user.
                if (TextUtils.isEmpty(it)) {
                    userInfoModel = null;
                } else {
                    userInfoModel = GsonUtils.fromJson(it, UserInfoModel.class);
                }
                if (userInfoModel != null && (user = userInfoModel.getUser()) != null) {
                    type = user.getType();
                } else {
                    type = 0;
                }
                // Visible only for user type 3; type 0 from the fallback, or any other type, hides
                // it.
                return type != 3 ? 8 : 0;
            }
        };
        this.emailVisibility = new ObservableInt(this.email) {
            public int get() {
                String str = MeViewModel.this.email.get();
                // Visible while the email is null, empty or whitespace only; gone once it holds
                // any other character.
                return (str == null || StringsKt.isBlank(str)) ? View.VISIBLE : View.GONE;
            }
        };
        this.memberVisibility = new ObservableInt(this.memberType) {
            public int get() {
                // Visible only when memberType is exactly 1.
                return MeViewModel.this.memberType.get() != 1 ? 8 : 0;
            }
        };
        this.vipVisibility = new ObservableInt(this.memberType) {
            public int get() {
                // Recomputed on memberType changes, but the result comes from AppSettings alone:
                // visible only for user type 2 that has not expired.
                return (AppSettings.INSTANCE.getUserType() == 2 && AppSettings.INSTANCE.isNotExpired()) ? 0 : 8;
            }
        };
        this.typeVisibility = new ObservableInt(this.loginType) {
            public int get() {
                UserInfoModel userInfoModel;
                User user;
                int type;
                String it = MMKV.mmkvWithID("leap_vpn").decodeString("user");
                if (TextUtils.isEmpty(it)) {
                    userInfoModel = null;
                } else {
                    userInfoModel = GsonUtils.fromJson(it, UserInfoModel.class);
                }
                if (userInfoModel != null && (user = userInfoModel.getUser()) != null) {
                    type = user.getType();
                } else {
                    type = 0;
                }
                // Both conditions must hold: loginType "1" with cached type 1 or 3 gives 0
                // (visible); loginType "1" with type 0, or any other loginType, gives 8.
                return (!Intrinsics.areEqual(MeViewModel.this.loginType.get(), "1") || (type != 1 && type != 3)) ? 8 : 0;
            }
        };
        // other-login visibility; the instance is not kept
        new ObservableInt(this.memberType) {
            public int get() {
                boolean isNotLogin;
                // Counted as logged in for user type 2 or a non-blank session token; only then is
                // the result visible.
                if (AppSettings.INSTANCE.getUserType() == 2 || !StringsKt.isBlank(AppSettings.INSTANCE.getSessionTokenId())) {
                    isNotLogin = false;
                } else {
                    isNotLogin = true;
                }
                return isNotLogin ? 8 : 0;
            }
        };
        this.redeemVisibility = new ObservableInt(this.promoCode) {
            public int get() {
                // Driven by AppConfig alone; a promoCode change only triggers a re-read, and its
                // value is not used.
                return AppConfig.INSTANCE.isRedeemEnabled() ? View.VISIBLE : View.GONE;
            }
        };
    }
}
