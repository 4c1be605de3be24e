package source

import com.lm.leapacc.data.model.localbean.AppInfo

/** Receives the apps an [AppListLoader] found. */
fun interface AppListCallback {
    /**
     * Gets the apps as one list, not one at a time.
     */
    fun onLoaded(apps: List<AppInfo>)
}
