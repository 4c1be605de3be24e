/*
 * Tests the Buy page, purchase syncing and promo-code redemption from the main screen against
 * BackendRule's backend, on a fixed 360x640 dp xhdpi screen. Each test registers a fresh account
 * and opens MainActivity through openMain rather than the launcher flow. The purchase tests swap
 * the pay helper's BillingClient for RecordingClient and feed purchases straight into
 * handlePurchases. The pay helper comes from a shared getter, so @After puts the original client
 * back. Server-side effects are read from server.backend, and app-side state from the app-wide
 * view model's user info.
 */
package com.lm.leapacc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lm.leapacc.BackendRule;
import com.lm.leapacc.R;
import com.lm.leapacc.app.AppKt;
import com.lm.leapacc.data.model.bean.PromoCodeResultModel;
import com.lm.leapacc.data.model.bean.User;
import com.lm.leapacc.data.model.bean.UserInfoModel;
import com.lm.leapacc.pay.PayUtils;
import com.lm.leapacc.pay.PayUtilsKtKt;
import com.lm.leapacc.ui.activity.MainActivity;
import com.lm.leapacc.ui.activity.WebViewActivity;
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel;
import com.lm.leapacc.viewmodel.request.RqUserOtherDevicesViewModel;
import com.dorrafen.jetpackmvvm.state.ResultState;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import dialog.LoadingDialogHolder;

/** The Buy page, the purchase sync and the promo-code redeem, from the main screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyPageTest {
    @Rule
    public BackendRule server = new BackendRule();

    /**
     * Response code 0 is the billing library's OK code, and every stubbed reply below reuses this
     * one result.
     */
    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(0).build();
    /**
     * Both fields are read when the test instance is built, before any test swaps the client, so
     * playClient holds the original.
     */
    private final PayUtils pay = PayUtilsKtKt.getPayHelper();
    private final BillingClient playClient = pay.getBillingClient();

    @After
    public void restorePlayClient() {
        // Runs even when a test fails, so a RecordingClient never stays installed.
        pay.setBillingClient(playClient);
    }

    /** Registers this device as the welcome screen does and opens the main screen. */
    private MainActivity openMain() {
        // Registers, stores the result under "user" and seeds the shared user info before
        // MainActivity is built, so the main screen opens with an account already in place.
        RqRegisterLoginViewModel account = new RqRegisterLoginViewModel();
        account.register();
        UserInfoModel info = ((ResultState.Success<UserInfoModel>) BackendRule.next(account.getUserInfoResult())).getData();
        MMKV.mmkvWithID("leap_vpn").encode("user", new Gson().toJson(info));
        AppKt.getAppViewModel().getUserInfo().setValue(info);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private MainActivity openBuyPage() {
        MainActivity activity = openMain();
        // The discover item shows the Buy page; the looper then advances one second so the page's
        // startup work can run.
        activity.findViewById(R.id.menu_discover).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private JsonObject storedUser() {
        // The server's record for the user the app currently holds, looked up by that user's id.
        return server.backend.users.get(AppKt.getAppViewModel().getUserInfo().getValue().getUser().getId());
    }

    private User appUser() {
        return AppKt.getAppViewModel().getUserInfo().getValue().getUser();
    }

    /**
     * Builds a Purchase from raw Play purchase JSON with the given product and token. It is
     * unacknowledged and auto-renewing, with a fixed signature string.
     */
    private static Purchase purchase(String product, String token) throws Exception {
        String json = "{\"orderId\":\"GPA.0001\",\"packageName\":\"com.lm.leapacc\",\"productId\":\"" + product
                + "\",\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"" + token
                + "\",\"quantity\":1,\"acknowledged\":false,\"autoRenewing\":true}";
        return new Purchase(json, "signature");
    }

    /**
     * Returns the first visible view whose text contains the given string resource. Matches that
     * are not shown are skipped, and if none is visible the test fails with an AssertionError.
     */
    private static View withText(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.isShown()) return v;
        throw new AssertionError("no view shows " + activity.getString(text));
    }

    @Test
    public void withBillingUnavailableTheLoadingEndsAndWebsitePayIsOffered() {
        server.backend.cloud.addProperty("payType", "2");
        MainActivity activity = openBuyPage();
        // Waits until the loading dialog is gone or the buy button is hidden, so the asserts below
        // check that the spinner really ended and billing reports not ready.
        BackendRule.await(() -> !withText(activity, R.string.buy_now).isShown() || LoadingDialogHolder.INSTANCE.getLoadingDialog() == null);
        assertNull(LoadingDialogHolder.INSTANCE.getLoadingDialog());
        assertFalse(pay.isReady());

        withText(activity, R.string.buy_now).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.tv_positive)).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.backend.cloud.get("websitePath").getAsString(), web.getExtras().getString("web_view_url"));
        // No purchase was made, so the user must not have reached type 2, the type the purchase
        // test waits for.
        assertFalse(appUser().getType() == 2);
    }

    @Test
    public void aPurchaseIsSentUpgradesTheUserAndIsAcknowledgedAfterTheServerAccepted() throws Exception {
        openBuyPage();
        // Server-side expiry before the sync, used to prove that the purchase extended it.
        long before = storedUser().get("expiredAt").getAsLong();
        RecordingClient client = new RecordingClient();
        pay.setBillingClient(client);

        pay.handlePurchases(OK, Collections.singletonList(purchase("com.lm.leapacc.monthly", "token-1")), 0);
        // Type 2 appears in the app only after the server has accepted the purchase and the app's
        // user was updated.
        BackendRule.await(() -> appUser().getType() == 2);
        assertEquals(1, server.backend.subscriptions.size());
        assertEquals("token-1", server.backend.subscriptions.get(0).get("purchaseToken").getAsString());
        assertTrue(appUser().getExpiredAt() > before);
        BackendRule.await(() -> !client.acknowledged.isEmpty());
        // "token-1:1" means the acknowledgement came when the server already held one
        // subscription, that is, only after the sync had been accepted.
        assertEquals(Collections.singletonList("token-1:1"), client.acknowledged);
    }

    @Test
    public void aRefusedSyncIsRetriedAFewTimesThenLeftUnacknowledged() throws Exception {
        openMain();
        RecordingClient client = new RecordingClient();
        pay.setBillingClient(client);
        AtomicInteger attempts = new AtomicInteger();
        // Counts each true loading emission and reads it as one sync attempt.
        androidx.lifecycle.Observer<Boolean> counter = v -> {
            if (Boolean.TRUE.equals(v)) attempts.incrementAndGet();
        };
        AppKt.getAppViewModel().getLoading().observeForever(counter);

        // The server knows no such product and refuses the purchase every time.
        pay.handlePurchases(OK, Collections.singletonList(purchase("com.lm.leapacc.weekly", "token-2")), 0);
        // Each round waits for loading to end and then advances the clock 6 s. Running 15 rounds
        // means any attempt beyond the expected count would show up in the total.
        for (int i = 0; i < 15; i++) {
            BackendRule.await(() -> Boolean.FALSE.equals(AppKt.getAppViewModel().getLoading().getValue()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        }
        AppKt.getAppViewModel().getLoading().removeObserver(counter);
        // 11 loading starts, none of which added a subscription on the server or led to an
        // acknowledgement.
        assertEquals(11, attempts.get());
        assertTrue(server.backend.subscriptions.isEmpty());
        assertTrue(client.acknowledged.isEmpty());
    }

    @Test
    public void aPromoCodeRedeemsOnceAndNeverOnTheAccountItWasMadeFor() throws Exception {
        MainActivity activity = openMain();
        RqUserOtherDevicesViewModel devices = new RqUserOtherDevicesViewModel();
        // Creates a promo code owned by this same account; redeeming it here must show redeem:403
        // and leave the server's expiry unchanged.
        devices.createPromoCode();
        String own = ((ResultState.Success<PromoCodeResultModel>) BackendRule.next(devices.getPromoCodeResult()))
                .getData().getCodes().get(0).getCode();
        long before = appUser().getExpiredAt();

        redeem(activity, own);
        BackendRule.await(() -> shows("redeem:403"));
        assertEquals(before, storedUser().get("expiredAt").getAsLong());
        // Leaves the redeem page, because redeem() navigates with an action that starts from the
        // main fragment.
        Navigation.findNavController(activity, R.id.host_fragment).navigateUp();

        // A code made for another account extends this user, and afterwards the server's expiry
        // and the app's expiry must agree.
        String code = BackendRule.promoCode(BackendRule.friend());
        redeem(activity, code);
        BackendRule.await(() -> appUser().getExpiredAt() > before);
        assertEquals(storedUser().get("expiredAt").getAsLong(), appUser().getExpiredAt());
        long after = appUser().getExpiredAt();

        // Redeeming the same code again must show redeem:409 and leave the expiry where the first
        // redemption put it.
        redeem(activity, code);
        BackendRule.await(() -> shows("redeem:409"));
        assertEquals(after, appUser().getExpiredAt());
    }

    /**
     * True if any dialog that is still showing holds a view whose text contains the given string;
     * used to spot the redeem error messages.
     */
    private static boolean shows(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (d.isShowing() && !found.isEmpty()) return true;
        }
        return false;
    }

    /**
     * Navigates to the redeem page, idles so its views exist, then enters the code and taps
     * redeem. The result arrives asynchronously, so callers wait for it.
     */
    private void redeem(MainActivity activity, String code) {
        Navigation.findNavController(activity, R.id.host_fragment).navigate(R.id.action_mainFragment_to_redeemPromoCodeFragment);
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = activity.findViewById(R.id.et_promo_code);
        assertNotNull(input);
        input.setText(code);
        activity.findViewById(R.id.redeem_button).performClick();
    }

    /** Stands in for the Play client of a device where billing works: records acknowledgements only. */
    private final class RecordingClient extends BillingClient {
        /**
         * A synchronized list, because the test reads it while acknowledgements may be added from
         * another thread.
         */
        final List<String> acknowledged = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            // Records how many subscriptions the server held when the purchase was acknowledged.
            acknowledged.add(params.getPurchaseToken() + ":" + server.backend.subscriptions.size());
            // Answers every acknowledgement with OK right away, so the app sees it as successful.
            listener.onAcknowledgePurchaseResponse(OK);
        }

        /**
         * Reports itself connected and ready, so the app never waits on startConnection, which
         * does nothing here.
         */
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public boolean isReady() { return true; }
        @Override public BillingResult isFeatureSupported(String feature) { return OK; }
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return OK; }
        /**
         * Returns null for the synchronous purchase query; the asynchronous queries never call
         * back.
         */
        @Override public Purchase.PurchasesResult queryPurchases(String type) { return null; }
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) { }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            // An empty SKU list, so the Buy page receives no product details.
            listener.onSkuDetailsResponse(OK, new ArrayList<>());
        }
        @Override public void startConnection(BillingClientStateListener listener) { }
    }
}
