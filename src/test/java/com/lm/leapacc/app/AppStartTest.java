/*
 * Boots the App under Robolectric and checks that startup registers the singleton instance,
 * creates both shared view models and finishes the backend state. The backend check polls up to
 * 100 times at 100 ms, so it waits about 10 s at most before the final assertion fails.
 */
package com.lm.leapacc.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppStartTest {
    @Test
    public void appStartsWithItsViewModelsAndBackend() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.Companion.getInstance());
        assertNotNull(AppKt.getAppViewModel());
        assertNotNull(AppKt.getEventViewModel());
        // GoBackend is built on an IO thread.
        for (int i = 0; i < 100 && !app.getBackendState().isCompleted(); i++) Thread.sleep(100);
        assertTrue(app.getBackendState().isCompleted());
    }
}
