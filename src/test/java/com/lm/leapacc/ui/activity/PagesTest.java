/*
 * Covers the web page activity, the update check with its download and install, and the crash
 * screen with its delayed report, all under Robolectric with BackendRule's backend. The two update
 * tests share updateDialogOnTheNextStart. It launches twice, so the second start sees stored cloud
 * settings. It also sets the server's latest version code and looks among the shown dialogs for
 * one whose positive button reads as upgrade. The crash test hands an exception to the default
 * handler and follows the stored report until it reaches the server's support requests.
 */
package com.lm.leapacc.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.azhon.appupdate.service.DownloadService;
import com.lm.leapacc.BackendRule;
import com.lm.leapacc.R;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import com.dorrafen.jetpackmvvm.ext.download.DownLoadManager;

import crash.report.ReportStorageKt;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import updater.DownloadManager;

/** The web page, the update check and download, and the crash screen with its report. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void webViewLoadsTheGivenUrlUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("web_view_title", "Help").putExtra("web_view_url", "https://localhost/support/chat.html")
                .putExtra("page_offset", "56");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The title extra is shown in the toolbar, and the URL extra is loaded unchanged in the
        // WebView.
        assertEquals("Help", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://localhost/support/chat.html", shadowOf(web).getLastLoadedUrl());

        // The page's file input, and a picker that comes back successful without a file: the page
        // is told there is none and may ask again.
        Uri[][] answer = {new Uri[0]};
        // The chooser callback stores whatever URIs it is given. The picker intent it starts is
        // then answered with RESULT_OK and no data.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answer[0] = uris, null);
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertNull(answer[0]);
    }

    /**
     * A first start stores the cloud settings that name the download folder; the next start checks
     * the folder's latest.json. Returns the update dialog that start shows, or null.
     */
    private AlertDialog updateDialogOnTheNextStart(int versionCode) {
        StartFlowTest.launch();
        // Polls MMKV until key_sys_setting is non-null, which marks the first start's settings as
        // stored.
        BackendRule.await(() -> MMKV.mmkvWithID("leap_vpn").decodeString("key_sys_setting") != null);
        // The version code served in the latest file: the tests use 2 to expect a dialog and 1 to
        // expect none.
        server.backend.latest.addProperty("versionCode", versionCode);
        StartFlowTest.launch();
        // Reaches the OkHttp dispatcher behind DownLoadManager's Retrofit builder, so the wait
        // ends once no download call is running.
        Dispatcher downloads = ((OkHttpClient) DownLoadManager.INSTANCE.getRetrofitBuilder().callFactory()).dispatcher();
        BackendRule.await(() -> downloads.runningCallsCount() == 0);
        // Idles the main looper so a dialog posted by the check is shown before the scan.
        shadowOf(Looper.getMainLooper()).idle();
        String upgrade = RuntimeEnvironment.getApplication().getString(R.string.btn_text_upgrade_txt);
        // Matches by the positive button's text, since other dialogs may also be on the shown
        // list; the first showing match is returned.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()
                    && upgrade.equals(((AlertDialog) shown).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString())) {
                return (AlertDialog) shown;
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        AlertDialog dialog = updateDialogOnTheNextStart(2);
        assertTrue(dialog.isShowing());
        // Clicking upgrade only records a service start, so the test builds and runs
        // DownloadService itself from the recorded intent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Creates the service and delivers one start command with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        // After the download, the app starts a view intent for an APK whose URI comes from the
        // app's file provider authority.
        Intent install = StartFlowTest.awaitStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.lm.leapacc.fileProvider", install.getData().getAuthority());
        File apk = new File(DownloadManager.instance.downloadPath, "leapacc.apk");
        // The file written to the download path must match, byte for byte, the APK the server
        // served.
        assertArrayEquals(server.backend.apk, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void theInstalledVersionShowsNoDialog() {
        assertNull(updateDialogOnTheNextStart(1));
    }

    @Test
    public void aCrashShowsTheErrorScreenAndItsReportIsSentLater() {
        StartFlowTest.launch();
        // Calls the installed default handler directly on the main thread's behalf, as an uncaught
        // crash there would reach it.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("boom"));
        Intent error = StartFlowTest.awaitStarted();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        // Running the error screen from the recorded intent; afterwards exactly one crash report
        // must be stored.
        Robolectric.buildActivity(ErrorActivity.class, error).setup();
        assertEquals(1, ReportStorageKt.getStorage().reports().size());

        // The app sends stored reports 5 s after it starts (here the start the test began with).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Sending removes the report from storage, so an empty store marks the upload as done.
        BackendRule.await(() -> ReportStorageKt.getStorage().reports().isEmpty());
        assertEquals(1, server.backend.supportRequests.size());
        // The uploaded report content must carry the exception message "boom".
        assertTrue(server.backend.supportRequests.get(0).get("content").getAsString().contains("boom"));
    }
}
