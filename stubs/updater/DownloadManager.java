// Stand-in for the app-update downloader library, which no registry serves: holds the download
// request that listeners.UpdateClickListener fills in and that DownloadService carries out.
package updater;

import android.content.Context;

import updateconfig.UpdateConfiguration;

public final class DownloadManager {
    public static volatile DownloadManager instance;

    public final Context context;
    public String apkName;
    public String apkUrl;
    public String downloadPath;
    public int smallIcon = -1;
    public UpdateConfiguration configuration;

    public DownloadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
