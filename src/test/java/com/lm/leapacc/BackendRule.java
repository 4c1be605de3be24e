package com.lm.leapacc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.tencent.mmkv.MMKV;

import org.junit.rules.ExternalResource;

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
