// Stand-in for the app-update downloader library's service (not served): downloads the APK that
// updater.DownloadManager names into its download folder, then opens the package installer on it
// through the app's FileProvider.
package com.azhon.appupdate.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import constants.UpdateConstants;
import logging.LogUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import updater.DownloadManager;

public final class DownloadService extends Service {
    public static final String TAG = "AppUpdate.DownloadService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadManager manager = DownloadManager.instance;
        if (manager == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Unlike the library's service, this stub shows no progress notification and calls no
        // download listener. A failed download is only logged.
        new Thread(() -> {
            File apk = download(manager);
            if (apk != null && manager.configuration != null && manager.configuration.jumpInstallPage) {
                install(apk);
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    private File download(DownloadManager manager) {
        File apk = new File(manager.downloadPath, manager.apkName);
        Request request = new Request.Builder().url(manager.apkUrl).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                LogUtil.e(TAG, "download failed: " + response.code());
                return null;
            }
            apk.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
            return apk;
        } catch (Exception e) {
            LogUtil.e(TAG, "download failed: " + e);
            return null;
        }
    }

    private void install(File apk) {
        Uri uri = FileProvider.getUriForFile(this, UpdateConstants.authorities, apk);
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(install);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
