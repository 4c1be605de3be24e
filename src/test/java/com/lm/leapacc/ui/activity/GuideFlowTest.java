/*
 * Exercises the privacy-agreement screen and the guide that follows it, using Robolectric and
 * BackendRule's backend. Agreeing is checked through the MMKV flag and the next activity the app
 * starts. The page test moves a ViewPager and compares its indicator, title and enter button page
 * by page. The last test follows the scan-login link through the guide's NavController. The guide
 * tests call StartFlowTest.launch first, so a full start has already run.
 */
package com.lm.leapacc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.lm.leapacc.BackendRule;
import com.lm.leapacc.R;
import com.lm.leapacc.databinding.FragmentGuidePageBindingImpl;
import com.lm.leapacc.ui.fragment.GuidePageFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The privacy agreement and the guide pages that follow it. */
@RunWith(RobolectricTestRunner.class)
public class GuideFlowTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void agreeingToThePrivacyPolicyIsRecordedAndOpensTheGuide() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        policy.getMDatabind().agreeButton.performClick();
        assertTrue(MMKV.mmkvWithID("leap_vpn").getBoolean("agree_privacy_policy", false));
        // awaitStarted advances the main looper until the app records the next activity start.
        Intent next = StartFlowTest.awaitStarted();
        // The agree button must lead to the guide and finish the policy screen.
        assertEquals(GuidePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(policy.isFinishing());
    }

    @Test
    public void theGuideWalksItsFivePagesAndItsLastButtonOpensTheMainScreen() {
        StartFlowTest.launch();
        // The cloud setting that lets the guide's last page offer its way in.
        server.backend.cloud.addProperty("useWithLimit", "1");
        // Built after the cloud flag changes.
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        RadioGroup indicator = guide.findViewById(R.id.indicatorGroup);
        TextView enter = guide.findViewById(R.id.enter_text);
        GuidePageFragment fragment = (GuidePageFragment) guide.getSupportFragmentManager()
                .findFragmentById(R.id.guide_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // Paging starts only after the fragment's view model reports registerState "1".
        BackendRule.await(() -> "1".equals(fragment.getMViewModel().registerState.get()));
        // Expected title resource for each page index from 0 to 4.
        int[] titles = {R.string.guide_title_1, R.string.guide_title_2, R.string.guide_title_3, R.string.guide_title_4, R.string.guide_title_5};
        for (int page = 0; page < 5; page++) {
            pager.setCurrentItem(page);
            // Idles the main looper so page-change listeners update the indicator and the enter
            // button before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((RadioButton) indicator.getChildAt(page)).isChecked());
            // The first indicator is checked only on page 0, so the selection moves from button to
            // button.
            assertEquals(page == 0, ((RadioButton) indicator.getChildAt(0)).isChecked());
            TextView title = fragment.getPageViews().get(page).findViewById(R.id.tv_title);
            assertEquals(guide.getString(titles[page]), title.getText().toString());
            // The enter button is visible only on the last page (index 4) and INVISIBLE, keeping
            // its space, on the others.
            assertEquals(page == 4 ? View.VISIBLE : View.INVISIBLE, enter.getVisibility());
        }
        enter.performClick();
        Intent next = StartFlowTest.awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Leaving the guide this way stores "first" as false; the default of true makes a missing
        // key fail the check.
        assertFalse(MMKV.mmkvWithID("leap_vpn").getBoolean("first", true));
    }

    @Test
    public void theGuidesScanLoginLinkOpensScanLoginAndItsSteps() {
        StartFlowTest.launch();
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        NavController nav = Navigation.findNavController(guide, R.id.guide_host_fragment);
        GuidePageFragment fragment = (GuidePageFragment) guide.getSupportFragmentManager()
                .findFragmentById(R.id.guide_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        ((FragmentGuidePageBindingImpl) fragment.getMDatabind()).getMboundView5().performClick();
        BackendRule.await(() -> nav.getCurrentDestination().getId() == R.id.scanLoginFragment);
        // Advances the main looper one second before the steps link on the scan-login page is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        guide.findViewById(R.id.tv_scan_steps).performClick();
        // The steps link must move the same NavController on to the step-info destination.
        BackendRule.await(() -> nav.getCurrentDestination().getId() == R.id.scanLoginStepInfoFragment);
    }
}
