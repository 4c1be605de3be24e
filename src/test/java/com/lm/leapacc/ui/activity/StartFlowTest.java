package com.lm.leapacc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.lm.leapacc.BackendRule;
import com.lm.leapacc.R;
import com.lm.leapacc.databinding.FragmentCreateAccountBindingImpl;
import com.lm.leapacc.ui.fragment.BuyFragment;
import com.lm.leapacc.ui.fragment.CreateAccountFragment;
import com.lm.leapacc.ui.fragment.HomeFragment;
import com.lm.leapacc.ui.fragment.MainFragment;
import com.lm.leapacc.ui.fragment.MeFragment;
import com.lm.leapacc.ui.fragment.StatisticsFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Launch through the manifest's launcher to the main screen, its tabs and its back handling. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** Waits (moving the main clock along with real time) for the next activity the app starts. */
    public static Intent awaitStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Each check advances the main clock 10 ms. peek leaves the intent queued;
        // getNextStartedActivity then takes it off, so the next call sees the next start.
        BackendRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return app.peekNextStartedActivity() != null;
        });
        return app.getNextStartedActivity();
    }

    /**
     * Launches the manifest's launcher activity and follows it to the main screen. On a first start
     * the user agrees to the privacy policy and leaves the guide by its create-account page's skip link.
     */
    public static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // WelcomeActivity is built directly, with the manifest's launch intent.
        ActivityController<?> screen = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        // No stored agreement means a first start; a later start goes from welcome straight to
        // main.
        if (!MMKV.mmkvWithID("leap_vpn").getBoolean("agree_privacy_policy", false)) {
            ActivityController<PrivacyPolicyActivity> policy = next(screen, PrivacyPolicyActivity.class);
            policy.get().getMDatabind().agreeButton.performClick();
            screen = next(policy, GuidePageActivity.class);
            skipGuide((GuidePageActivity) screen.get());
        }
        // From whichever screen came last: welcome on a later start, the guide on a first one.
        MainActivity main = next(screen, MainActivity.class).get();
        // Idles so the main fragment and its pager pages are created before the caller uses them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The next screen the app starts; the one before it, once finished, is closed as the system closes it. */
    public static <T extends Activity> ActivityController<T> next(ActivityController<?> from, Class<T> to) {
        Intent intent = awaitStarted();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        // Only a finishing activity is destroyed; one still running stays, as in a back stack.
        if (from.get().isFinishing()) from.pause().stop().destroy();
        return Robolectric.buildActivity(to, intent).setup();
    }

    /** On the guide: its create-account button, then that page's skip link, confirmed. */
    public static void skipGuide(GuidePageActivity guide) {
        guide.findViewById(R.id.action_button).performClick();
        BackendRule.await(() -> page(guide, R.id.guide_host_fragment) instanceof CreateAccountFragment);
        ((FragmentCreateAccountBindingImpl) ((CreateAccountFragment) page(guide, R.id.guide_host_fragment)).getMDatabind()).dialogLink.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The page the main pager shows, once it is resumed. */
    public static Fragment currentPage(Activity main) {
        MainFragment host = (MainFragment) hostPage(main);
        ViewPager2 pager = main.findViewById(R.id.mainViewpager);
        // FragmentStateAdapter tags pages "f" plus the item id; with default item ids, position 2
        // is "f2".
        return host.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    /** The page the main navigation host shows (the main screen or a page it led to). */
    public static Fragment hostPage(Activity main) {
        return page(main, R.id.host_fragment);
    }

    /** The page a navigation host of the activity shows. */
    private static Fragment page(Activity activity, int host) {
        FragmentManager pages = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(host).getChildFragmentManager();
        // Runs pending transactions so a navigation made just before is visible.
        pages.executePendingTransactions();
        return pages.getPrimaryNavigationFragment();
    }

    @Test
    public void firstLaunchRegistersThenALaterLaunchRefreshesTheUser() {
        MainActivity main = launch();
        assertEquals(1, server.backend.users.size());
        // Registration made exactly one user and one session.
        assertEquals(1, server.backend.sessions.size());
        assertFalse(MMKV.mmkvWithID("leap_vpn").decodeString("user").isEmpty());
        // The first start went through the privacy policy and the guide, which clears "first".
        assertFalse(MMKV.mmkvWithID("leap_vpn").getBoolean("first", true));
        Fragment home = currentPage(main);
        assertTrue(home instanceof HomeFragment);
        assertTrue(home.isResumed());

        // The stored session is far from expiry: the user is refreshed, not registered or logged in.
        launch();
        assertEquals(1, server.backend.users.size());
        assertEquals(1, server.backend.sessions.size());
    }

    @Test
    public void eachBottomNavigationItemShowsItsPage() {
        MainActivity main = launch();
        // Starts away from Home so every click changes page, and ends back on Home.
        int[] items = {R.id.menu_profile, R.id.menu_discover, R.id.menu_mine, R.id.menu_home};
        Class<?>[] pages = {StatisticsFragment.class, BuyFragment.class, MeFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = currentPage(main);
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(page) && page.isResumed());
        }
    }

    @Test
    public void backOnASubPageGoesUpAndTwiceOnTheMainPageFinishes() {
        MainActivity main = launch();
        NavController nav = Navigation.findNavController(main, R.id.host_fragment);
        nav.navigate(R.id.aboutUsFragment);
        shadowOf(Looper.getMainLooper()).idle();

        // The first back on a sub-page goes up to the main screen without finishing.
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.mainfragment, nav.getCurrentDestination().getId());
        assertFalse(main.isFinishing());

        // No idle between the two presses, so no main-thread time passes between them: the first
        // is held, the second finishes.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}
