package com.lm.leapacc;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource step's apk and manifest reach Robolectric: the app's package and strings resolve. */
@RunWith(RobolectricTestRunner.class)
public class BuildSetupTest {
    @Test
    public void appResourcesLoadUnderTheAppPackage() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.lm.leapacc", app.getPackageName());
        // Both checks need the built apk's manifest and resources loaded under the app's package;
        // without them the lookup fails.
        assertEquals("LeapAcc", app.getString(R.string.app_name));
    }
}
