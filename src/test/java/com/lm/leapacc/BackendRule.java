package com.lm.leapacc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.lm.leapacc.app.App;
import com.lm.leapacc.app.AppKt;

import com.tencent.mmkv.MMKV;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import backend.LocalBackend;

/**
 * Runs the backend stand-in for one test and points the app's base-URL setting at it; waits for
 * the app's asynchronous work by running the main looper.
 */
public class BackendRule extends ExternalResource {
    public LocalBackend backend;

    @Override
    protected void before() throws Throwable {
        LocalBackend.trustInThisJvm();
        backend = new LocalBackend();
        backend.start();
        MMKV.mmkvWithID("leap_vpn").encode("key_base_url", LocalBackend.BASE_URL);
        newProcess();
    }

    /**
     * What a new process gives a device: the manifest's providers start first (utilcode's sets up
     * Utils), and the app's process-wide view model lazies read this test's App rather than an
     * earlier test's (Robolectric keeps statics between tests).
     */
    public static void newProcess() throws Exception {
        Robolectric.setupContentProvider(UtilsFileProvider.class);
        Object[][] lazies = {{"appViewModelLazy", App.appViewModelInstance}, {"eventViewModelLazy", App.eventViewModelInstance}};
        for (Object[] lazy : lazies) {
            Field field = AppKt.class.getDeclaredField((String) lazy[0]);
            field.setAccessible(true);
            Field value = field.get(null).getClass().getDeclaredField("_value");
            value.setAccessible(true);
            value.set(field.get(null), lazy[1]);
        }
    }

    @Override
    protected void after() {
        try {
            backend.stop();
        } catch (Exception ignored) {
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next value of a LiveData that is null now, and returns it. */
    public static <T> T next(LiveData<T> data) {
        await(() -> data.getValue() != null);
        return data.getValue();
    }
}
