package com.lm.leapacc;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lm.leapacc.app.App;
import com.lm.leapacc.app.AppKt;

import com.tencent.mmkv.MMKV;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;

import java.util.function.BooleanSupplier;

import app.net.HashUtils;
import backend.LocalBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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
        // The URL is in the store before newProcess runs the app's providers.
        MMKV.mmkvWithID("leap_vpn").encode("key_base_url", LocalBackend.BASE_URL);
        newProcess();
    }

    /**
     * What a new process gives a device: every provider the manifest declares starts first
     * (utilcode's sets up Utils, lifecycle-process's the app's foreground events), and the app's
     * process-wide view model lazies read this test's App rather than an earlier test's
     * (Robolectric keeps statics between tests).
     */
    public static void newProcess() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // FileProvider's path cache holds an earlier test's folders; a new process starts without it.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Created with the manifest's own ProviderInfo, so each provider gets its declared
            // authority.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // Each pair is a lazy field in AppKt and the value that lazy must now return.
        Object[][] lazies = {{"appViewModelLazy", App.appViewModelInstance}, {"eventViewModelLazy", App.eventViewModelInstance}};
        for (Object[] lazy : lazies) {
            Field field = AppKt.class.getDeclaredField((String) lazy[0]);
            field.setAccessible(true);
            // Writes the lazy's private _value, so it reads as already set to this test's
            // instance. This depends on that field name in Kotlin's lazy implementation.
            Field value = field.get(null).getClass().getDeclaredField("_value");
            value.setAccessible(true);
            value.set(field.get(null), lazy[1]);
        }
    }

    @Override
    protected void after() {
        // A failing stop is ignored so it cannot replace the test's own result.
        try {
            backend.stop();
        } catch (Exception ignored) {
        }
    }

    /** A friend's device: registers at the stand-in through its own endpoint; returns its session token. */
    public static String friend() throws IOException {
        String account = "{\"email\":\"friend-" + UUID.randomUUID() + "@example.org\",\"password\":\"friend-pass1\"}";
        return call("POST", "registerUser", "", account).getAsJsonObject("sessionToken").get("id").getAsString();
    }

    /** A promo code made (POST vouchercode) by the device with that session, for another device to redeem. */
    public static String promoCode(String token) throws IOException {
        // Takes the first of the codes returned.
        return call("POST", "vouchercode", token, "{}").getAsJsonArray("codes").get(0).getAsJsonObject().get("code").getAsString();
    }

    /** Calls the stand-in as another device's app does: its session token and the request hash every call carries. */
    public static JsonObject call(String method, String path, String token, String json) throws IOException {
        String id = UUID.randomUUID().toString();
        Request request = new Request.Builder().url(LocalBackend.BASE_URL + "/" + path)
                .header("X-ML-AppId", "YOUR_APP_ID").header("X-ML-ReqId", id)
                .header("X-ML-ReqHash", HashUtils.shortTag("YOUR_APP_ID", id)).header("X-ML-Token", token)
                .method(method, RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        // The deadline uses the wall clock, so the looper runs and sleeps both count.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Runs work posted to the main thread, such as LiveData posts from background threads;
            // the sleep gives those threads time.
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
        // Only meaningful if the value is null when called; a value that is already set returns at
        // once.
        await(() -> data.getValue() != null);
        return data.getValue();
    }
}
