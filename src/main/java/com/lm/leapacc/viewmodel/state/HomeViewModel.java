/*
 * Holds the home screen's state: the notice and titles, the VPN state, the account expiry, the
 * countdown text, and LiveData for toasts, dialogs, the countdown and the home state.
 * renewVisibility, noticeVisibility, epmVisibility and countdownVisibility are derived from these
 * fields. Reading countdownVisibility does more than compute: when vpnState is 1 or 3 it reloads
 * the stored user, and inside the warning window it replaces the running timer with a new
 * ExpiryCountDownTimer. In any other state it cancels the timer, using cancelCountDown to stop it
 * and drop the reference.
 */
package com.lm.leapacc.viewmodel.state;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import app.user.session.AppSettings;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.IntObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.LongObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.lm.leapacc.data.model.bean.User;
import com.lm.leapacc.data.model.bean.UserInfoModel;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import timer.ExpiryCountDownTimer;

public final class HomeViewModel extends BaseViewModel {
    /**
     * 90,000,000 ms is 25 hours; a remaining time at or below this counts as near expiry.
     */
    public final long expireWarningMillis = 90000000L;
    public StringObservableField notice;
    public StringObservableField title;
    public StringObservableField subtitle;
    public LongObservableField expiredAt = new LongObservableField();
    /**
     * Holds the single timer started by countdownVisibility, or null when none is running.
     */
    public CountDownTimer countDownTimer;
    public IntObservableField vpnState = new IntObservableField();
    public ObservableInt renewVisibility;
    public ObservableInt noticeVisibility;
    public ObservableInt epmVisibility;
    public ObservableInt countdownVisibility;
    public MutableLiveData<String> toastMessage = new MutableLiveData<>();
    public MutableLiveData<String> dialogMessage = new MutableLiveData<>();
    /** Remaining time as ExpiryCountDownTimer counts it down, and the text once it has run out. */
    public MutableLiveData<String> countdown = new MutableLiveData<>();
    public MutableLiveData<String> homeState = new MutableLiveData<>();
    public StringObservableField countdownText = new StringObservableField();
    public StringObservableField adTargetUrl = new StringObservableField();

    public HomeViewModel() {
        this.notice = new StringObservableField();
        this.title = new StringObservableField();
        this.subtitle = new StringObservableField();
        this.renewVisibility = new ObservableInt(this.expiredAt) {
            @Override
            public int get() {
                AppSettings appSettings = AppSettings.INSTANCE;
                int state = appSettings.getUserType();
                boolean expired = expiredAt.get().longValue() - System.currentTimeMillis() <= 0;
                // Returns 8 when the bound expiry has passed, when the stored expiry is 25 hours
                // away or less, or when the user type is neither 1 nor 3; otherwise returns 0.
                // Example: user type 1, stored expiry 30 hours ahead and bound expiry in the
                // future gives 0.
                return expired || appSettings.getExpiredAt() - System.currentTimeMillis() <= expireWarningMillis
                        || state != 1 && state != 3 ? 8 : 0;
            }
        };
        this.noticeVisibility = new ObservableInt(this.notice) {
            @Override
            public int get() {
                return !TextUtils.isEmpty(notice.get()) ? View.VISIBLE : View.GONE;
            }
        };
        this.epmVisibility = new EpmVisibility(new Observable[]{this.vpnState});
        this.countdownVisibility = new ObservableInt(this.vpnState) {
            @Override
            public int get() {
                // Any VPN state other than 1 or 3 stops the countdown and hides it.
                if (vpnState.get().intValue() != 3 && vpnState.get().intValue() != 1) {
                    cancelCountDown();
                } else {
                    // Reads the user JSON stored under "user" in the "leap_vpn" MMKV store. An
                    // empty or missing value leaves the expiry at 0.
                    String c = MMKV.mmkvWithID("leap_vpn").decodeString("user");
                    UserInfoModel userInfoModel = null;
                    UserInfoModel userInfoModel2;
                    if (TextUtils.isEmpty(c)) {
                        userInfoModel2 = null;
                    } else {
                        userInfoModel2 = new Gson().fromJson(c, UserInfoModel.class);
                    }
                    long j = 0;
                    User user;
                    long expiredAt2;
                    if (userInfoModel2 != null && (user = userInfoModel2.getUser()) != null) {
                        expiredAt2 = user.getExpiredAt();
                    } else {
                        expiredAt2 = 0L;
                    }
                    HomeViewModel homeViewModel = HomeViewModel.this;
                    // Start a countdown once the remaining time falls within the warning window.
                    if (expiredAt2 - System.currentTimeMillis() <= homeViewModel.expireWarningMillis) {
                        // The previous timer is cancelled first, so repeated reads do not stack up
                        // running timers.
                        homeViewModel.cancelCountDown();
                        String c2 = MMKV.mmkvWithID("leap_vpn").decodeString("user");
                        if (!TextUtils.isEmpty(c2)) {
                            userInfoModel = new Gson().fromJson(c2, UserInfoModel.class);
                        }
                        if (userInfoModel != null) {
                            User user2 = userInfoModel.getUser();
                            if (user2 != null) {
                                j = user2.getExpiredAt();
                            }
                        }
                        // Example: an expiry 10 hours ahead gives 36,000,000 ms. With no stored
                        // user the expiry is 0, so the window test passes and the timer is given a
                        // negative duration.
                        long currentTimeMillis = j - System.currentTimeMillis();
                        homeViewModel.countDownTimer = new ExpiryCountDownTimer(currentTimeMillis, homeViewModel, 5000L);
                        homeViewModel.countDownTimer.start();
                        return 0;
                    }
                    // Outside the warning window any running countdown is stopped and the view is
                    // hidden.
                    homeViewModel.cancelCountDown();
                }
                return 8;
            }
        };
    }

    /**
     * Does nothing for a null timer and always leaves countDownTimer null, so repeated calls have
     * no further effect.
     */
    public final void cancelCountDown() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
    }
}
