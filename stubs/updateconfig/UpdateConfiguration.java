// Stand-in for the app-update downloader library's options (not served): the flags
// listeners.UpdateClickListener sets. DownloadService reads jumpInstallPage.
package updateconfig;

public final class UpdateConfiguration {
    public boolean jumpInstallPage = true;
    public int dialogButtonTextColor = -1;
    public boolean showNotification = true;
    public boolean showBgdToast = true;
    public boolean forcedUpgrade;
}
