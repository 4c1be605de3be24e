package crash.report

import com.lm.leapacc.app.network.getApiService
import app.user.session.AppSettings
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.google.gson.Gson
import com.lm.leapacc.app.ext.getAppScope
import com.lm.leapacc.app.getAppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the stored crash reports to support (POST support), oldest first; each one sent is
 * removed, and the first failure leaves the rest for the next start.
 */
class ReportSender : Runnable {
    override fun run() {
        getAppScope().launch(Dispatchers.IO) {
            try {
                // Sorted by file name, which is the save time, so the oldest report is sent first.
                for (report in storage.reports()) {
                    val body = mapOf(
                        "email" to AppSettings.getUserEmail(), "name" to "crash report",
                        "content" to report.readText(), "type" to 1
                    )
                    // A failed call throws out of the loop before remove, so this report and every
                    // later one stay on disk for the next run.
                    getApiService().sendSupportRequest(Gson().toJson(body).toRequestBody(JSON_TYPE))
                    // Removed only after the request returned, so no report is deleted unsent.
                    storage.remove(report)
                }
            } catch (t: Throwable) {
                // Any failure is only logged; nothing is retried in this run.
                t.message.logd()
            }
        }
    }
}

/**
 * Refreshes the cloud settings (GET cloudyparams) into the "leap_vpn" key_sys_setting and the app
 * view model.
 */
class ConfigDownloader : Runnable {
    override fun run() {
        getAppScope().launch {
            try {
                // Only the network call moves to IO. On failure neither the store nor the view
                // model changes.
                val setting = withContext(Dispatchers.IO) { getApiService().getCloudySettings() }
                AppSettings.putObject("key_sys_setting", setting)
                getAppViewModel().appConfig.value = setting
            } catch (t: Throwable) {
                t.message.logd()
            }
        }
    }
}
