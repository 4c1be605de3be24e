package app.ui.helper

import android.os.Build
import com.dorrafen.jetpackmvvm.base.appContext

/** The app's identity: the version name from its manifest and the User-Agent its API requests carry. */
object AppConfig2 {
    val versionName: String
        get() = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName.orEmpty()

    val userAgent: String
        get() = "LeapAcc/$versionName (Android ${Build.VERSION.RELEASE})"
}
