/*
 * Drives the app's request view models against the backend held by BackendRule. It covers
 * registration, login and the repeated-register path, the user status update, which calls need a
 * session token, and the cloud settings, location list and key handout around a promo-code
 * redemption. Each request view model publishes a ResultState through its live data, and
 * BackendRule.next reads that value. Callback-style calls write either outcome into one
 * AtomicReference, which BackendRule.await polls until it is set.
 */
package com.lm.leapacc.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lm.leapacc.BackendRule;
import com.lm.leapacc.app.AppKt;
import com.lm.leapacc.data.model.bean.User;
import com.lm.leapacc.data.model.bean.CategoryModel;
import com.lm.leapacc.data.model.bean.LocationModel;
import com.lm.leapacc.data.model.bean.PrivateKeyModel;
import com.lm.leapacc.data.model.bean.SysSettingModel;
import com.lm.leapacc.data.model.bean.UserInfoModel;
import com.lm.leapacc.data.model.bean.VirtualLocationListModel;
import com.dorrafen.jetpackmvvm.network.AppException;
import com.dorrafen.jetpackmvvm.state.ResultState;
import com.lm.leapacc.viewmodel.request.RequestSysSettingViewModel;
import com.lm.leapacc.viewmodel.request.RqHostsVideModel;
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel;
import com.lm.leapacc.viewmodel.request.RqRedeemPromoCodeViewModel;
import com.tencent.mmkv.MMKV;
import com.wireguard.crypto.Key;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/** The request view models against the backend stand-in, through the app's own HTTP client. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    @Rule
    public BackendRule server = new BackendRule();

    /**
     * Registers a new account and keeps its UserInfoModel as JSON under "user". The cast to
     * Success throws ClassCastException, failing the test, if the register call yields an error
     * state.
     */
    private UserInfoModel registerAndStore() {
        RqRegisterLoginViewModel account = new RqRegisterLoginViewModel();
        account.register();
        UserInfoModel info = ((ResultState.Success<UserInfoModel>) BackendRule.next(account.getUserInfoResult())).getData();
        // As the welcome screen does with a registration result.
        MMKV.mmkvWithID("leap_vpn").encode("user", new Gson().toJson(info));
        return info;
    }

    @Test
    public void registerLoginAndTheExistsPath() throws Exception {
        UserInfoModel registered = registerAndStore();
        // One register call leaves exactly one account on the server.
        assertEquals(1, server.backend.users.size());
        // Knowing the account id is not enough: the start of it is not the password.
        String email = MMKV.mmkvWithID("leap_vpn").decodeString("key_user_email");
        // A raw call made outside the view models. substring(0, 8) needs the stored email to be at
        // least 8 characters long, or it throws.
        JsonObject guessed = BackendRule.call("POST", "userLogin", "",
                "{\"email\":\"" + email + "\",\"password\":\"" + email.substring(0, 8) + "\"}");
        assertFalse(guessed.has("sessionToken"));

        // login() takes no arguments, so it works from what registration left in storage; it must
        // resolve to the same user id as the registration.
        RqRegisterLoginViewModel again = new RqRegisterLoginViewModel();
        again.login();
        ResultState<UserInfoModel> login = BackendRule.next(again.getUserInfoResult());
        assertEquals(registered.getUser().getId(), ((ResultState.Success<UserInfoModel>) login).getData().getUser().getId());

        // A second register is refused with HTTP 409 and an error message containing "exists".
        RqRegisterLoginViewModel twice = new RqRegisterLoginViewModel();
        twice.register();
        AppException error = ((ResultState.Error) BackendRule.next(twice.getUserInfoResult())).getError();
        assertEquals(409, error.getErrCode());
        assertTrue(error.getErrorMsg().contains("exists"));
        // As the welcome screen takes "exists": a login, with the password the server holds.
        RqRegisterLoginViewModel afterExists = new RqRegisterLoginViewModel();
        afterExists.login();
        assertTrue(BackendRule.next(afterExists.getUserInfoResult()) instanceof ResultState.Success);
    }

    @Test
    public void updateUserSendsTheStatusItIsGiven() {
        UserInfoModel info = registerAndStore();
        // Seeds the app-wide user info with the registered account before the update runs.
        AppKt.getAppViewModel().getUserInfo().setValue(info);
        AtomicReference<Object> user = new AtomicReference<>();
        // Both callbacks write to the same reference, so the wait ends on success or failure. A
        // failure leaves an AppException there, and the cast to User below then throws.
        new RqRegisterLoginViewModel().updateUser(3, u -> { user.set(u); return Unit.INSTANCE; }, e -> { user.set(e); return Unit.INSTANCE; });
        BackendRule.await(() -> user.get() != null);
        assertEquals(3, ((User) user.get()).getStatus());
    }

    @Test
    public void withoutASessionTokenOnlyTheCloudSettingsAreServed() {
        // No registration happens in this test, so the settings call still succeeds while the
        // location list is refused with 401.
        RequestSysSettingViewModel settings = new RequestSysSettingViewModel();
        settings.getSysSetting(false);
        assertTrue(BackendRule.next(settings.getSysSettingState()) instanceof ResultState.Success);
        RqHostsVideModel hosts = new RqHostsVideModel();
        hosts.getVirtualLocationsCompletion();
        assertEquals(401, ((ResultState.Error) BackendRule.next(hosts.getVirtualLocationsResult())).getError().getErrCode());
    }

    @Test
    public void cloudSettingsLocationsAndAKeyAfterAVoucher() throws Exception {
        registerAndStore();
        RequestSysSettingViewModel settings = new RequestSysSettingViewModel();
        settings.getSysSetting(false);
        SysSettingModel cloud = ((ResultState.Success<SysSettingModel>) BackendRule.next(settings.getSysSettingState())).getData();
        // The payType the app parsed must equal the one in the server's cloud settings JSON.
        assertEquals(server.backend.cloud.get("payType").getAsString(), cloud.getPayType());

        RqHostsVideModel hosts = new RqHostsVideModel();
        hosts.getVirtualLocationsCompletion();
        VirtualLocationListModel list = ((ResultState.Success<VirtualLocationListModel>) BackendRule.next(hosts.getVirtualLocationsResult())).getData();
        // Keeps the last location flagged as trial across all categories. If none is flagged,
        // trial stays null and getHost throws NullPointerException.
        LocationModel trial = null;
        for (CategoryModel category : list.getCategories()) {
            for (LocationModel location : category.getLocations()) if (location.getTrial()) trial = location;
        }
        String host = trial.getHost();

        // A new account has no time, so the server hands out no key until a voucher is redeemed.
        AtomicReference<Object> outcome = new AtomicReference<>();
        // Success and error callbacks share one reference, so the type of the stored object tells
        // which path ran.
        hosts.getPrivateKey(host, "w", key -> { outcome.set(key); return kotlin.Unit.INSTANCE; },
                e -> { outcome.set(e); return kotlin.Unit.INSTANCE; });
        BackendRule.await(() -> outcome.get() != null);
        assertTrue(outcome.get() instanceof AppException);

        // The code is created for another account (BackendRule.friend), so this account may redeem
        // it.
        String code = BackendRule.promoCode(BackendRule.friend());
        RqRedeemPromoCodeViewModel redeem = new RqRedeemPromoCodeViewModel();
        redeem.redeemPromoCode(code);
        assertTrue(BackendRule.next(redeem.getRedeemResult()) instanceof ResultState.Success);

        // Cleared so the wait below sees only the second request's outcome and not the first
        // AppException.
        outcome.set(null);
        hosts.getPrivateKey(host, "w", key -> { outcome.set(key); return kotlin.Unit.INSTANCE; },
                e -> { outcome.set(e); return kotlin.Unit.INSTANCE; });
        BackendRule.await(() -> outcome.get() != null);
        PrivateKeyModel key = (PrivateKeyModel) outcome.get();
        assertEquals(host, key.getHost());
        // Key.fromBase64 throws if the returned private key is not valid base64 key material,
        // failing the test.
        Key.fromBase64(key.getPrivateKey());
        // Compares the server public key the app received with the one in the first key record the
        // server holds.
        JsonObject stored = server.backend.keys.values().iterator().next();
        assertEquals(stored.get("serverPublicKey").getAsString(), key.getServerPublicKey());
    }
}
