package app.ui.helper

import android.os.Build
import com.blankj.utilcode.util.AppUtils

/** The app's identity: the version name from its manifest and the User-Agent its API requests carry. */
object AppConfig2 {
    val versionName: String
        get() = AppUtils.getAppVersionName()

    val userAgent: String
        get() = "LeapAcc/$versionName (Android ${Build.VERSION.RELEASE})"
}
