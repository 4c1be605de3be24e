package source

/** Loads the installed apps the per-app proxy list can offer. */
fun interface AppListLoader {
    /**
     * Answers through the callback, so loading can finish later.
     */
    fun load(callback: AppListCallback)
}
