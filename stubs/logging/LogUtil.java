// Stand-in for the app-update downloader library's logger (not served).
package logging;

import android.util.Log;

public final class LogUtil {
    public static boolean enabled = true;

    private LogUtil() {
    }

    public static void e(String tag, String message) {
        if (enabled) Log.e(tag, message);
    }
}
