/*
 * On the update dialog's confirm click, this configures the shared download manager with this
 * version's APK name and URL, validates them, and starts the download service if every check
 * passes. A failed check only logs an error: nothing is shown to the user and no service starts.
 */
package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.azhon.appupdate.service.DownloadService;
import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity;
import com.lm.leapacc.R;
import com.lm.leapacc.data.model.bean.AppCheckVersionModel;
import com.lm.leapacc.ui.fragment.MainFragment;

import constants.UpdateConstants;
import logging.LogUtil;
import updateconfig.UpdateConfiguration;
import updater.DownloadManager;

public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;
    public final AppCheckVersionModel model;

    public UpdateClickListener(MainFragment fragment, AppCheckVersionModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UpdateConfiguration configuration = new UpdateConfiguration();
        boolean valid = false;
        LogUtil.enabled = false;
        configuration.jumpInstallPage = true;
        configuration.dialogButtonTextColor = Color.WHITE;
        configuration.showNotification = true;
        configuration.showBgdToast = true;
        configuration.forcedUpgrade = false;
        BaseVmActivity activity = fragment.getMActivity();
        // Lazily create the shared download manager
        if (DownloadManager.instance == null) {
            // The second null test inside the lock stops two threads from both creating an
            // instance. The manager is built once, with the first caller's activity, and is reused
            // on every later click.
            synchronized (DownloadManager.class) {
                if (DownloadManager.instance == null) {
                    DownloadManager.instance = new DownloadManager(activity);
                }
            }
        }
        DownloadManager manager = DownloadManager.instance;
        // These fields are overwritten on each click, so the shared manager always carries the
        // values of the latest model.
        manager.apkName = model.getRealApkName();
        String apkUrl = manager.apkUrl = model.getRealDownloadUrl();
        manager.smallIcon = R.mipmap.ic_logo_icon;
        manager.configuration = configuration;
        String message;
        // Checks run in order and stop at the first failure: empty URL, then empty name, then a
        // name not ending in .apk. For example, a name ending in .zip logs the third message.
        if (TextUtils.isEmpty(apkUrl)) {
            message = "apkUrl can not be empty!";
            LogUtil.e("AppUpdate.DownloadManager", message);
        } else if (TextUtils.isEmpty(manager.apkName)) {
            message = "apkName can not be empty!";
            LogUtil.e("AppUpdate.DownloadManager", message);
        } else if (!manager.apkName.endsWith(".apk")) {
            message = "apkName must endsWith .apk!";
            LogUtil.e("AppUpdate.DownloadManager", message);
        } else {
            manager.downloadPath = manager.context.getExternalCacheDir().getPath();
            // smallIcon was just set to a resource id, so this check fails only if that id equals
            // -1.
            if (manager.smallIcon != -1) {
                // The file-provider authority is built from the package name; for example, package
                // a.b gives a.b.fileProvider.
                UpdateConstants.authorities = manager.context.getPackageName() + ".fileProvider";
                if (manager.configuration == null) {
                    manager.configuration = new UpdateConfiguration();
                }
                valid = true;
            } else {
                message = "smallIcon can not be empty!";
                LogUtil.e("AppUpdate.DownloadManager", message);
            }
        }
        if (valid) {
            // valid is true only when every check above has passed.
            manager.context.startService(new Intent(manager.context, DownloadService.class));
        }
    }
}
