package app.ui.helper

import android.os.Build
import com.dorrafen.jetpackmvvm.base.appContext

/**
 * The app's build flags. Each holds the value under which every page and flow of the app is
 * reachable: billing on, all tabs shown, promo codes redeemable. Also the app's identity: the
 * version name from its manifest and the User-Agent its API requests carry.
 */
object AppConfig {
    /** A location that never answers the latency probe shows this delay (ms); it is also the probe's timeout. */
    val defaultDelay: Long = 1000L

    /** The loss rate such a location shows: every probe lost. */
    val defaultLoss: Double = 1.0

    /** Countries (lower-case ISO codes) with their own update text; others read the English one. */
    val supportedCountries: Collection<String> = setOf("cn")

    /**
     * JvmField exposes this to Java as a plain static field with no getter.
     */
    @JvmField
    val privacyPolicyUrl: String = "https://d2.example/privacy-policy.html"

    /** Nothing to prepare: the flags are fixed for the build. */
    fun initConfig() {
    }

    fun isPayEnabled(): Boolean = true

    // A new install is shown the privacy policy first; its Agree leads on to the guide.
    fun isPrivacyPolicyRequired(): Boolean = true

    fun shouldHideTab(): Boolean = false

    // The guide page content shows at once.
    fun getLoading(): Boolean = false

    fun isRedeemEnabled(): Boolean = true

    /**
     * Asks the package manager on every access; a null versionName reads as empty.
     */
    val versionName: String
        get() = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName.orEmpty()

    /**
     * Recomputed on every access, so it follows versionName and the running Android release.
     */
    val userAgent: String
        get() = "LeapAcc/$versionName (Android ${Build.VERSION.RELEASE})"
}
