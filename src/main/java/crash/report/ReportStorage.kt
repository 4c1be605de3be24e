package crash.report

import android.content.Context
import android.os.Build
import okhttp3.MediaType.Companion.toMediaType
import java.io.File

val JSON_TYPE = "application/json; charset=utf-8".toMediaType()
lateinit var storageHolder: StorageHolder
lateinit var storage: ReportStorage

/**
 * The folder crash reports are kept in: plain files, because reports are set up before MMKV starts.
 */
class StorageHolder(context: Context) {
    val dir = File(context.filesDir, "crash_reports")
}

/**
 * Saves, lists and removes crash reports, one file each in the storageHolder folder, oldest first.
 */
class ReportStorage(context: Context) {
    /**
     * Built once when the storage is made; it is the first line of every report.
     */
    private val header = "${context.packageName} " +
        "${context.packageManager.getPackageInfo(context.packageName, 0).versionName}, " +
        "${Build.BRAND} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}\n"

    fun save(thread: Thread, error: Throwable): File {
        // The folder is made on the first save.
        storageHolder.dir.mkdirs()
        // Named by save time in milliseconds, so sorting the names orders the reports by age.
        return File(storageHolder.dir, "${System.currentTimeMillis()}.txt").apply {
            writeText("${header}thread ${thread.name}\n${error.stackTraceToString()}")
        }
    }

    /**
     * listFiles is null while the folder doesn't exist yet; that gives an empty list.
     */
    fun reports(): List<File> = storageHolder.dir.listFiles()?.sortedBy { it.name }.orEmpty()

    fun remove(report: File) = report.delete()
}
