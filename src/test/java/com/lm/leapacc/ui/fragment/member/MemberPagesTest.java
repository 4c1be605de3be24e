/*
 * Robolectric tests of the pages reached from Me: group register and login, password reset and
 * change, the device list, the promo-code dialog, the support form, settings, refer friends and
 * the Me menu rows. start() launches the app as the launcher does and stores the activity that
 * open() and current() use, so it must run first. newDevice() switches the Android id and
 * registers a fresh account, which the app then acts as. until() polls while advancing the main
 * looper, so bindings and posted work run between checks. Assertions read the rule's backend
 * records after UI actions.
 */
package com.lm.leapacc.ui.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lm.leapacc.BackendRule;
import com.lm.leapacc.R;
import com.lm.leapacc.app.AppKt;
import com.lm.leapacc.data.model.bean.UserInfoModel;
import com.dorrafen.jetpackmvvm.state.ResultState;
import com.lm.leapacc.databinding.FragmentGroupAdminBindingImpl;
import com.lm.leapacc.ui.activity.MainActivity;
import com.lm.leapacc.ui.activity.StartFlowTest;
import com.lm.leapacc.ui.fragment.GroupAdminFragment;
import com.lm.leapacc.ui.dialog.LoginOtherDevicesDialog;
import com.lm.leapacc.ui.fragment.MainFragmentArgs;
import com.lm.leapacc.viewmodel.request.RqRedeemPromoCodeViewModel;
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel;
import com.lm.leapacc.viewmodel.request.RqUserOtherDevicesViewModel;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.net.HashUtils;
import app.user.session.AppSettings;

/** The account and support pages reached from Me, driven through their views against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MemberPagesTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static final String EMAIL = "team@example.org";
    /**
     * Set by start(). open(), current() and the dialog lookups fail until it is set.
     */
    private MainActivity activity;

    /** The app started as the launcher starts it: this device's account, registered by the welcome screen. */
    private UserInfoModel start() {
        activity = StartFlowTest.launch();
        return AppSettings.INSTANCE.getUserInfo();
    }

    /** Another device (a new Android id) registers, and the app then acts as that device. */
    private UserInfoModel newDevice() {
        // The app reads its device id through appContext, which Robolectric keeps from the first test.
        android.content.Context app = com.dorrafen.jetpackmvvm.base.KtxKt.getAppContext();
        // Cleared so the app re-reads the device id instead of a cached one.
        app.getSharedPreferences("device_info", 0).edit().clear().commit();
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID,
                Long.toHexString(System.nanoTime()));
        RqRegisterLoginViewModel account = new RqRegisterLoginViewModel();
        account.register();
        // The cast to Success fails the test if registration returned an error.
        UserInfoModel info = ((ResultState.Success<UserInfoModel>) BackendRule.next(account.getUserInfoResult())).getData();
        MMKV.mmkvWithID("leap_vpn").encode("user", new Gson().toJson(info));
        // Stored and published like the launch flow does, so later requests and pages use this
        // device's account.
        AppKt.getAppViewModel().getUserInfoLiveData().setValue(info);
        return info;
    }

    private Fragment open(int destination, Bundle args) {
        NavController nav = Navigation.findNavController(activity, R.id.host_fragment);
        nav.navigate(destination, args);
        // Waits for the controller to reach the destination before returning the hosted page.
        until(() -> nav.getCurrentDestination().getId() == destination);
        return current();
    }

    /** Waits as BackendRule.await does, letting the display frames (and so the data bindings) run too. */
    private static void until(java.util.function.BooleanSupplier condition) {
        BackendRule.await(() -> {
            // Each poll advances the looper clock by 20 ms, so timers and binding frames also
            // progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private Fragment current() {
        return StartFlowTest.hostPage(activity);
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Fills the group form (register or log in) and submits it. */
    private Fragment groupForm(boolean register, String password) {
        FragmentGroupAdminBindingImpl form = groupPage(register);
        form.usernameInput.setText(EMAIL);
        form.passwordInput.setText(password);
        form.submitButton.performClick();
        return current();
    }

    private FragmentGroupAdminBindingImpl groupPage(boolean register) {
        // The same group page serves both register and log in. The isRegister argument selects
        // which one.
        Bundle args = new MainFragmentArgs.Builder().setIsRegister(register).build().toBundle();
        return (FragmentGroupAdminBindingImpl) ((GroupAdminFragment) open(R.id.groupAdminFragment, args)).getMDatabind();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        // Reads every TextView in the dialog window. It throws if no dialog has been shown, so
        // callers check for null first.
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Depth-first, one line per TextView, so contains() can match any label or message.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private String groupOfServerUser(UserInfoModel device) {
        // An empty groupEmail means the server user belongs to no group.
        return server.backend.users.get(device.getUser().getId()).get("groupEmail").getAsString();
    }

    @Test
    public void groupRegisterThenLogInFromAnotherDeviceAndAWrongPassword() {
        UserInfoModel first = start();
        groupForm(true, "secret-pass1");
        until(() -> EMAIL.equals(AppSettings.INSTANCE.getGroupEmail()));
        JsonObject group = server.backend.groups.get(EMAIL);
        // The server stores the SHA-256 hex of the password, not the password itself.
        assertEquals(HashUtils.INSTANCE.sha256Hex("secret-pass1"), group.get("password").getAsString());
        assertEquals(EMAIL, groupOfServerUser(first));

        UserInfoModel second = newDevice();
        groupForm(false, "wrong-pass1");
        until(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("wrong group email or password"));
        // A wrong password must leave the second device outside the group.
        assertEquals("", groupOfServerUser(second));

        groupForm(false, "secret-pass1");
        until(() -> EMAIL.equals(AppSettings.INSTANCE.getGroupEmail()));
        assertEquals(EMAIL, groupOfServerUser(second));
    }

    @Test
    public void forgotPasswordLandsOnTheResetRequestedPageWithTheEmail() {
        start();
        groupForm(true, "secret-pass1");
        until(() -> EMAIL.equals(AppSettings.INSTANCE.getGroupEmail()));
        FragmentGroupAdminBindingImpl form = groupPage(false);
        form.usernameInput.setText(EMAIL);
        form.forgotPasswordText.performClick();
        until(() -> current() instanceof com.lm.leapacc.ui.fragment.PasswordResetRequestedFragment);
        assertEquals(EMAIL, ((TextView) current().requireView().findViewById(R.id.textView)).getText().toString());
        // The reset request reaching the server carries the email that was typed in.
        assertEquals(EMAIL, server.backend.resetRequests.get(0).get("email").getAsString());
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        start();
        groupForm(true, "secret-pass1");
        until(() -> EMAIL.equals(AppSettings.INSTANCE.getGroupEmail()));
        View root = open(R.id.modifyPasswordFragment, null).requireView();
        type(root, R.id.et_old_password, "secret-pass1");
        type(root, R.id.et_new_password, "better-pass2");
        type(root, R.id.et_confirm_password, "better-pass2");
        root.findViewById(R.id.btn_submit).performClick();
        String hashed = HashUtils.INSTANCE.sha256Hex("better-pass2");
        // The new password's hash must replace the old one on the server.
        until(() -> hashed.equals(server.backend.groups.get(EMAIL).get("password").getAsString()));
        String changed = activity.getString(R.string.password_changed_successfully);
        until(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains(changed));

        UserInfoModel other = newDevice();
        groupForm(false, "better-pass2");
        // Logging in from another device with the new password must succeed.
        until(() -> EMAIL.equals(groupOfServerUser(other)));
    }

    @Test
    public void devicesListThisAndTheOtherDeviceAndRemoveTheOther() {
        UserInfoModel first = start();
        groupForm(true, "secret-pass1");
        until(() -> EMAIL.equals(AppSettings.INSTANCE.getGroupEmail()));
        // After this call the app acts as the second device, so the first device's row is "the
        // other" one.
        newDevice();
        groupForm(false, "secret-pass1");
        until(() -> EMAIL.equals(AppSettings.INSTANCE.getGroupEmail()));

        UserOtherDevicesFragment page = (UserOtherDevicesFragment) open(R.id.userOtherDevicesFragment, null);
        until(() -> page.getAdapter().getData().size() == 2);
        androidx.recyclerview.widget.RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        until(() -> list.getChildCount() == 2);
        // Picks the row whose id belongs to the first device, the one that is not this device.
        int other = page.getAdapter().getData().get(0).getId().equals(first.getUser().getId()) ? 0 : 1;
        String titles = ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText() + "|"
                + ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText();
        assertTrue(titles, titles.contains(activity.getString(R.string.this_device)));

        list.getChildAt(other).findViewById(R.id.removeDevice).performClick();
        // Confirms the removal dialog. The first device must then leave both the list and the
        // group.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        until(() -> page.getAdapter().getData().size() == 1);
        assertEquals("", groupOfServerUser(first));
    }

    @Test
    public void theLoginOtherDevicesDialogShowsAFreshPromoCode() {
        start();
        LoginOtherDevicesDialog dialog = ((UserOtherDevicesFragment) open(R.id.userOtherDevicesFragment, null)).getDialog();
        dialog.show();
        TextView code = dialog.getMDatabind().promoCodeText;
        // The code shown in the dialog must exist among the server's vouchers, so it was freshly
        // created.
        until(() -> server.backend.vouchers.containsKey(code.getText().toString()));
    }

    @Test
    public void anEmptySupportFormIsRefusedAndAFilledOneReachesTheServer() {
        start();
        View root = open(R.id.postIssueFragment, null).requireView();
        root.findViewById(R.id.btn_submit).performClick();
        // past the pages' double-tap guard, so the next tap counts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // An empty form must send no request.
        assertTrue(server.backend.supportRequests.isEmpty());

        type(root, R.id.et_issue_title, "Ann");
        type(root, R.id.et_contact_info, "ann@example.org");
        type(root, R.id.et_issue_content, "The list does not load");
        root.findViewById(R.id.btn_submit).performClick();
        until(() -> server.backend.supportRequests.size() == 1);
        assertEquals("The list does not load", server.backend.supportRequests.get(0).get("content").getAsString());
    }

    @Test
    public void settingsSwitchesPersistAndLogoutClearsTheGroup() {
        start();
        groupForm(true, "secret-pass1");
        until(() -> EMAIL.equals(AppSettings.INSTANCE.getGroupEmail()));
        View root = open(R.id.settingsFragment, null).requireView();
        ((CompoundButton) root.findViewById(R.id.switch_protocol_x)).performClick();
        ((CompoundButton) root.findViewById(R.id.switch_ad_blocking)).performClick();
        MMKV store = MMKV.mmkvWithID("leap_vpn");
        // Each tap must be written to the store immediately. An untouched switch stays false.
        assertTrue(store.getBoolean("switch_protocol_x", false));
        assertTrue(store.getBoolean("switch_ad_blocking", false));
        assertFalse(store.getBoolean("switch_per_app_proxy", false));

        activity.onBackPressed();
        View again = open(R.id.settingsFragment, null).requireView();
        // Reopening the page must show the saved switch states.
        until(() -> ((CompoundButton) again.findViewById(R.id.switch_protocol_x)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_ad_blocking)).isChecked());

        again.findViewById(R.id.btn_logout).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        until(() -> AppSettings.INSTANCE.getGroupEmail().isEmpty());
    }

    @Test
    public void referFriendsShowsTheCountsTheServerHolds() {
        UserInfoModel introducer = start();
        RqUserOtherDevicesViewModel codes = new RqUserOtherDevicesViewModel();
        codes.createPromoCode();
        String code = ((ResultState.Success<com.lm.leapacc.data.model.bean.PromoCodeResultModel>)
                BackendRule.next(codes.getPromoCodeResult())).getData().getCodes().get(0).getCode();
        newDevice();
        RqRedeemPromoCodeViewModel redeem = new RqRedeemPromoCodeViewModel();
        redeem.redeemPromoCode(code);
        BackendRule.next(redeem.getRedeemResult());
        // Switches back to the introducer after the redeem, so the page shows the introducer's
        // counts.
        MMKV.mmkvWithID("leap_vpn").encode("user", new Gson().toJson(introducer));
        AppKt.getAppViewModel().getUserInfoLiveData().setValue(introducer);

        JsonObject refer = server.backend.users.get(introducer.getUser().getId()).getAsJsonObject("refer");
        View root = open(R.id.referFriendsFragment, null).requireView();
        TextView count = root.findViewById(R.id.tv_referral_count);
        until(() -> count.getText().toString().contains(refer.get("referredCount").getAsString()));
        assertEquals(1, refer.get("referredCount").getAsInt());
        String days = String.valueOf(refer.get("earnedDays").getAsDouble());
        // The double is printed with a trailing ".0", which is removed before matching the
        // whole-number text on the page.
        assertTrue(((TextView) root.findViewById(R.id.tv_earned_days)).getText().toString().contains(days.replace(".0", "")));
        String link = ((TextView) root.findViewById(R.id.tv_referral_link)).getText().toString();
        // The link must hold the introducer's uid and no unfilled placeholder brace.
        assertTrue(link, link.contains("uid=" + introducer.getUser().getId()) && !link.contains("{"));
    }

    @Test
    public void meShowsTheGroupAccountAndEachRowOpensItsPage() {
        start();
        groupForm(true, "secret-pass1");
        until(() -> EMAIL.equals(AppSettings.INSTANCE.getGroupEmail()));
        NavController nav = Navigation.findNavController(activity, R.id.host_fragment);
        nav.navigateUp();
        int[][] rows = {{R.id.row_settings, R.id.settingsFragment}, {R.id.row_devices, R.id.userOtherDevicesFragment},
                {R.id.row_refer, R.id.referFriendsFragment}, {R.id.row_password, R.id.modifyPasswordFragment},
                {R.id.row_support, R.id.service_fragment}, {R.id.row_about, R.id.aboutUsFragment}};
        for (int[] row : rows) {
            until(() -> nav.getCurrentDestination().getId() == R.id.mainfragment);
            activity.findViewById(R.id.menu_mine).performClick();
            until(() -> activity.findViewById(row[0]) != null && EMAIL.equals(((TextView) activity.findViewById(R.id.tv_email)).getText().toString()));
            activity.findViewById(row[0]).performClick();
            until(() -> nav.getCurrentDestination().getId() == row[1]);
            // Goes back between rows. The last page, About, stays open for the version check
            // below.
            if (row != rows[rows.length - 1]) nav.navigateUp();
        }
        TextView version = current().requireView().findViewById(R.id.tv_version);
        until(() -> version.getText().toString().contains(app.ui.helper.AppConfig.INSTANCE.getVersionName()));
    }
}
