package com.lm.leapacc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.user.session.AppSettings;
import com.lm.leapacc.app.App;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.leapacc.data.model.bean.LocationModel;
import com.lm.leapacc.ui.dialog.LoginOtherDevicesDialog;
import com.lm.leapacc.ui.fragment.ChooseProxyFragment;
import com.lm.leapacc.ui.fragment.member.UserOtherDevicesFragment;
import com.wireguard.android.backend.GoBackend;

import com.lm.leapacc.app.AppKt;
import com.lm.leapacc.ui.activity.GuidePageActivity;
import com.lm.leapacc.ui.activity.MainActivity;
import com.lm.leapacc.ui.activity.PrivacyPolicyActivity;
import com.lm.leapacc.ui.activity.StartFlowTest;

import backend.LocalBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (README, "Start the app"): runs the app in Robolectric against the backend
 * stand-in, from the manifest's launcher activity through the privacy policy and the guide to the
 * main screen and its jobs, and saves a picture of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {
    @Rule
    public BackendRule server = new BackendRule();

    /**
     * Draws the whole window, not only the content view, so the toolbar and any dialog-free decor
     * appear in the picture.
     */
    private static void save(Activity activity, String name) throws IOException {
        save(activity.getWindow().getDecorView(), name);
    }

    /**
     * The main looper is idled first so posted layout and binding work is drawn. A view not laid
     * out yet has width 0, and createBitmap rejects a zero size.
     */
    private static void save(View decor, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // Creates target/screens on first use; a folder that already exists is fine.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }

    @Test
    public void start() throws Exception {
        // The launcher is read from the manifest, so a change of launcher activity needs no change
        // here.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> welcome = Robolectric.buildActivity(launcherClass, launcher).setup();
        save(welcome.get(), "welcome");
        // A new install: the privacy policy, then the guide's five pages, left by the create-account
        // page's skip link.
        ActivityController<PrivacyPolicyActivity> policy = StartFlowTest.next(welcome, PrivacyPolicyActivity.class);
        // The app config is null until the first settings request returns; reading downloadURL
        // before this would throw.
        BackendRule.await(() -> AppKt.getAppViewModel().getAppConfig().getValue() != null);
        System.out.println("cloud settings at the first start, before sign-in: downloadURL "
                + AppKt.getAppViewModel().getAppConfig().getValue().getDownloadURL());
        save(policy.get(), "privacy-policy");
        policy.get().getMDatabind().agreeButton.performClick();
        ActivityController<GuidePageActivity> guide = StartFlowTest.next(policy, GuidePageActivity.class);
        // Five guide pages, indexes 0 to 4; the file names count from 1, e.g. page 0 is guide-1.
        for (int page = 0; page < 5; page++) {
            ((ViewPager) guide.get().findViewById(R.id.viewPager)).setCurrentItem(page);
            save(guide.get(), "guide-" + (page + 1));
        }
        StartFlowTest.skipGuide(guide.get());
        ActivityController<MainActivity> process = StartFlowTest.next(guide, MainActivity.class);
        MainActivity main = process.get();
        System.out.println("backend stand-in " + LocalBackend.BASE_URL + ", accounts: " + server.backend.users.keySet());
        // Kept in step with names below: same length, same order. menu_profile shows statistics
        // and menu_discover shows buy, so the second picture is 2-statistics.
        int[] items = {R.id.menu_home, R.id.menu_profile, R.id.menu_discover, R.id.menu_mine};
        String[] names = {"home", "statistics", "buy", "me"};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            save(main, (i + 1) + "-" + names[i]);
        }

        // Each page the Me page leads to.
        NavController nav = Navigation.findNavController(main, R.id.host_fragment);
        int[] rows = {R.id.row_account, R.id.row_settings, R.id.row_devices, R.id.row_refer, R.id.row_password,
                R.id.row_support, R.id.row_about};
        // The Me tab is clicked before each row so the row is on screen again after navigateUp.
        for (int row : rows) {
            main.findViewById(R.id.menu_mine).performClick();
            // wait, not idle: it also lets real time pass for requests running off the main
            // thread.
            wait(1000);
            main.findViewById(row).performClick();
            wait(1000);
            // Named after the row's resource entry, e.g. R.id.row_account gives me-row_account.
            save(main, "me-" + main.getResources().getResourceEntryName(row));
            nav.navigateUp();
            wait(500);
        }

        // The devices page's dialog shows this account's promo code from the server, for a friend.
        nav.navigate(R.id.userOtherDevicesFragment);
        wait(500);
        LoginOtherDevicesDialog dialog = ((UserOtherDevicesFragment) StartFlowTest.hostPage(main)).getDialog();
        dialog.show();
        TextView code = dialog.getMDatabind().promoCodeText;
        // Waits until the text is a code the server issued, so the picture and ownCode hold the
        // real code.
        BackendRule.await(() -> server.backend.vouchers.containsKey(code.getText().toString()));
        save(dialog.getWindow().getDecorView(), "devices-dialog");
        // Kept for the friend to redeem while the app is in the background.
        String ownCode = code.getText().toString();
        dialog.dismiss();
        nav.navigateUp();
        // Time for the account as a user gets it: a friend's device (registered at the server)
        // makes a promo code, which the redeem page redeems.
        String friend = BackendRule.friend();
        String friendCode = BackendRule.promoCode(friend);
        nav.navigate(R.id.redeemPromoCodeFragment);
        wait(500);
        ((TextView) main.findViewById(R.id.et_promo_code)).setText(friendCode);
        main.findViewById(R.id.redeem_button).performClick();
        // The account counts as paid once its expiry lies after now.
        BackendRule.await(() -> AppSettings.INSTANCE.getUserInfo().getUser().getExpiredAt() > System.currentTimeMillis());
        System.out.println("redeemed " + friendCode + " from a friend's device, account paid until "
                + new java.util.Date(AppSettings.INSTANCE.getUserInfo().getUser().getExpiredAt()));

        // Connect from Home, then the statistics and per-app pages.
        BackendRule.await(() -> nav.getCurrentDestination().getId() == R.id.mainfragment);
        main.findViewById(R.id.menu_home).performClick();
        wait(1000);
        // Without a subscription the account may use the trial locations: choose one in the list.
        ((View) main.findViewById(R.id.subtitleText).getParent()).performClick();
        BackendRule.await(() -> StartFlowTest.hostPage(main) instanceof ChooseProxyFragment);
        RecyclerView list = ((ChooseProxyFragment) StartFlowTest.hostPage(main)).getMDatabind().recyclerView;
        BaseQuickAdapter<LocationModel, ?> locations = (BaseQuickAdapter<LocationModel, ?>) list.getAdapter();
        BackendRule.await(() -> !locations.getData().isEmpty());
        save(main, "locations");
        // One of a region's own: on a location of the Auto, Optimal, Streaming or Gaming category,
        // Home follows that mode's pick from each latency result, which need not be a trial one.
        List<String> modes = Arrays.asList("Auto", "Optimal", "Streaming", "Gaming");
        // Picks the first trial location outside the mode categories. Without one, get runs past
        // the end of the list and throws.
        int trial = 0;
        while (!locations.getData().get(trial).getTrial() || modes.contains(locations.getData().get(trial).getCategoryName())) trial++;
        // The list is not laid out under this runner. It is measured and laid out by hand, 720 px
        // wide (360dp at xhdpi), so a view holder exists for the chosen position. A position below
        // the 4000 px laid out gives a null holder.
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        list.findViewHolderForAdapterPosition(trial).itemView.performClick();
        BackendRule.await(() -> nav.getCurrentDestination().getId() == R.id.mainfragment);
        wait(500);
        // Connecting asks the system for VPN permission first, which starts the activity awaited
        // below.
        main.findViewById(R.id.switchToggle).performClick();
        // The system asks once whether this app may set up a VPN; the user allows it, and the
        // system remembers that.
        Intent ask = StartFlowTest.awaitStarted();
        // From now on VpnService.prepare returns null, i.e. the permission counts as granted, as
        // the system would remember it.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        GoBackend device = (GoBackend) App.instance.getBackendState().getCompleted();
        BackendRule.await(() -> !device.getRunningTunnelNames().isEmpty());
        save(main, "home-connected");
        System.out.println("tunnels up: " + device.getRunningTunnelNames());
        main.findViewById(R.id.menu_profile).performClick();
        wait(3000);
        save(main, "statistics-connected");
        // Two apps on the device that use the network, for the per-app page to list.
        for (String name : new String[]{"org.example.chat", "org.example.news"}) {
            PackageInfo app = new PackageInfo();
            app.packageName = name;
            app.requestedPermissions = new String[]{android.Manifest.permission.INTERNET};
            app.applicationInfo = new ApplicationInfo();
            app.applicationInfo.packageName = name;
            shadowOf(main.getPackageManager()).installPackage(app);
        }
        nav.navigate(R.id.perAppProxyFragment);
        wait(1000);
        save(main, "per-app-proxy");

        // To the background and back: meanwhile the friend redeems this account's code, and the
        // app's foreground refresh brings the earned days.
        long before = AppSettings.INSTANCE.getUserInfo().getUser().getExpiredAt();
        // Pause and stop put the app in the background; restart and resume bring it back and start
        // the foreground refresh.
        process.pause().stop();
        wait(1000);
        // The friend's device redeems this account's code directly at the server.
        BackendRule.call("PUT", "vouchercode/" + ownCode, friend, "");
        process.restart().resume();
        // Compared with the expiry before backgrounding, so only the referral days make this pass.
        BackendRule.await(() -> AppSettings.INSTANCE.getUserInfo().getUser().getExpiredAt() > before);
        System.out.println("back in the foreground, user refreshed: paid until "
                + new java.util.Date(AppSettings.INSTANCE.getUserInfo().getUser().getExpiredAt())
                + ", friends referred " + AppSettings.INSTANCE.getUserInfo().getUser().getRefer().getReferredCount());
    }

    /** Runs the main looper for the given time, letting the app's requests complete. */
    private static void wait(int millis) throws InterruptedException {
        // One step advances the main clock 50 ms and sleeps 20 ms of real time. wait(1000) is 20
        // steps: 1 s of looper time in about 0.4 s real. Under 50 ms, no step runs.
        for (int i = 0; i < millis / 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
