/*
 * Manages two things: how the status bar looks, and a per-app device identifier that is kept in
 * shared storage. On Lollipop and later, the status bar colour is set on the window itself. On
 * older versions, a coloured view the height of the status bar is added to the decor view, and the
 * direct child ViewGroups of the content area are made to fit system windows so the content starts
 * below the bar. The identifier is computed from ANDROID_ID, then written to or read back from a
 * file named system_file under Downloads/system_config, so a value stored earlier takes precedence
 * over a newly computed one.
 */
package app.ui.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.core.view.forEach
import com.lm.leapacc.R
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.UUID

object StatusBarUtils {

    /**
     * Alpha 0 makes blendWithBlack return the colour unchanged, so the bar shows exactly the given
     * colour.
     */
    fun setOpaqueStatusBarColor(activity: Activity, @ColorInt color: Int) {
        setStatusBarColor(activity, color, 0)
    }

    fun setStatusBarColor(activity: Activity, @ColorInt color: Int, @IntRange(from = 0, to = 255) statusBarAlpha: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            // Drawing system bar backgrounds and clearing the translucent flag are both needed for
            // statusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = blendWithBlack(color, statusBarAlpha)
        } else {
            // Older versions cannot colour the bar, so it is made translucent and a view painted
            // behind it stands in for the colour.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = activity.window.decorView as ViewGroup
            // The view is looked up by id so that repeated calls recolour the existing view
            // instead of stacking a new one each time.
            val fakeStatusBarView = decorView.findViewById<View>(R.id.statusbarutil_fake_status_bar_view)
            if (fakeStatusBarView != null) {
                if (fakeStatusBarView.visibility == View.GONE) {
                    fakeStatusBarView.visibility = View.VISIBLE
                }
                fakeStatusBarView.setBackgroundColor(blendWithBlack(color, statusBarAlpha))
            } else {
                // 绘制一个和状态栏一样高的矩形
                val statusBarView = View(activity)
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity)
                )
                statusBarView.layoutParams = lp
                statusBarView.setBackgroundColor(blendWithBlack(color, statusBarAlpha))
                statusBarView.id = R.id.statusbarutil_fake_status_bar_view
                decorView.addView(statusBarView)
            }

            adjustChildSystemWindows(activity)
        }
    }

    /**
     * Unlike setStatusBarColor, the overlay view below is added on every API level, with a default
     * alpha of 112 out of 255.
     */
    fun setTranslucentStatusBar(activity: Activity, statusBarAlpha: Int = 112) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The navigation bar is made translucent too, so the layout can extend under it.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            activity.window.statusBarColor = Color.TRANSPARENT
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // This runs before the overlay is added, so only ViewGroups already in the content area
        // get fitsSystemWindows.
        adjustChildSystemWindows(activity)
        // 创建一个半透明的黑色视图作为状态栏背景
        val contentView = activity.findViewById<View>(android.R.id.content) as ViewGroup
        val statusBarView = contentView.findViewById<View>(R.id.statusbarutil_translucent_view)
        if (statusBarView != null) {
            if (statusBarView.visibility == View.GONE) {
                statusBarView.visibility = View.VISIBLE
            }
            statusBarView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0)) // 半透明深色，可根据需要调整透明度
        } else {
            val statusBarBackground = View(activity)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity)
            )
            statusBarBackground.layoutParams = layoutParams
            statusBarBackground.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0)) // 半透明深色，可根据需要调整透明度
            statusBarBackground.id = R.id.statusbarutil_translucent_view
            // Added as the last child of the content view, so it is drawn on top of the existing
            // content, across the status bar area.
            contentView.addView(statusBarBackground)
        }
    }

    /**
     * Only direct ViewGroup children are changed; plain views and deeper descendants keep their
     * settings.
     */
    fun adjustChildSystemWindows(activity: Activity) {
        // 让内容区中的子 ViewGroup 适配系统窗口
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        contentView.forEach {
            if (it is ViewGroup) {
                it.fitsSystemWindows = true
                it.clipToPadding = true
            }
        }
    }

    /**
     * Darkens each RGB channel by the factor 1 - alpha/255, rounded to the nearest integer, and
     * the result is always fully opaque. For example, a red channel of 200 with alpha 112 gives
     * 200 × 0.5608 + 0.5 ≈ 112. Alpha 255 gives black. Alpha 0 returns the input untouched,
     * including its own alpha byte.
     */
    fun blendWithBlack(@ColorInt color: Int, alpha: Int): Int {
        if (alpha == 0) {
            return color
        }
        val a = 1 - alpha / 255f
        var r = color shr 16 and 0xff
        var g = color shr 8 and 0xff
        var b = color and 0xff
        r = (r * a).toDouble().plus(0.5).toInt()
        g = (g * a).toDouble().plus(0.5).toInt()
        b = (b * a).toDouble().plus(0.5).toInt()
        return (0xff shl 24
                or (r shl 16)
                or (g shl 8)
                or b)
    }

    fun getStatusBarHeight(context: Context): Int {
        // Reads the height from the platform's own dimension resource, so the result is in pixels
        // for the current device.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String {
        // Any exception from reading the setting leaves this null, and a random id is used
        // instead.
        var deviceId: String? = null
        try {
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (_: Exception) {
        }
        // 空白值或固定的 ANDROID_ID 值时改用随机 UUID
        return if (deviceId.isNullOrBlank() || deviceId == "9774d56d682e549c") {
            UUID.randomUUID().toString()
        } else {
            // A name-based UUID of the package name plus ANDROID_ID, so the same app on the same
            // device always gets the same value. The random branch above gives a different value
            // on every call.
            UUID.nameUUIDFromBytes((context.packageName + ":" + deviceId).toByteArray()).toString()
        }
    }

    @JvmStatic
    fun loadOrCreateDeviceId(context: Context): String {
        // Computed up front so it can be returned whenever nothing is stored or reading fails.
        val deviceId = getDeviceId(context)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val externalFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val configFolder = File(externalFolder, "system_config")

            // A failed mkdirs is only logged, and the file operations below then fail inside their
            // try blocks.
            if (!configFolder.exists() && !configFolder.mkdirs()) {
                Log.e("f", "文件夹创建失败: ${configFolder.path}")
            }

            val systemFile = File(configFolder, "system_file")

            // An existing file wins: only its first line is returned, and a new id is never
            // written over it.
            if (systemFile.exists()) {
                try {
                    FileReader(systemFile).use { fr ->
                        BufferedReader(fr).use { reader ->
                            // An empty file gives no line, and the computed id is returned.
                            return reader.readLine() ?: deviceId
                        }
                    }
                } catch (e: IOException) {
                    // After a read error, control falls through to return the newly computed id.
                    e.printStackTrace()
                }
            } else {
                try {
                    // The id is written only if this call created the file, so an existing file is
                    // never overwritten here.
                    if (!systemFile.createNewFile()) {
                        Log.e("f", "文件创建失败：${systemFile.path}")
                    } else {
                        FileWriter(systemFile, false).use { writer ->
                            writer.write(deviceId)
                        }
                    }
                } catch (e: IOException) {
                    Log.e("f", "文件创建失败：${systemFile.path}")
                    e.printStackTrace()
                }
            }
        } else {
            // Android 10 及以上版本的逻辑
            val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            val contentResolver = context.contentResolver

            val projection = arrayOf(MediaStore.Downloads._ID)
            // The stored entry is found by its title, and the first row that matches is used.
            val selection = "${MediaStore.Downloads.TITLE}=?"
            val selectionArgs = arrayOf("system_file")

            val query = contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                null
            )

            if (query != null && query.moveToFirst()) {
                val idColumn = query.getColumnIndex(MediaStore.Downloads._ID)
                val id = query.getLong(idColumn)
                val contentUri = ContentUris.withAppendedId(collection, id)
                // The cursor is closed once the row id has been taken, before the stream is
                // opened.
                query.close()

                try {
                    // If the stream cannot be opened, control falls through and the computed id is
                    // returned without being stored.
                    contentResolver.openInputStream(contentUri)?.use { inputStream ->
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        return reader.readLine()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                query?.close()
                val contentValues = ContentValues().apply {
                    put(MediaStore.Downloads.TITLE, "system_file")
                    put(MediaStore.Downloads.MIME_TYPE, "application/octet-stream")
                    put(MediaStore.Downloads.DISPLAY_NAME, "system_file")
                    // The relative path puts the entry in the same Downloads/system_config folder
                    // that the pre-Q branch uses.
                    put(
                        MediaStore.Downloads.RELATIVE_PATH,
                        Environment.DIRECTORY_DOWNLOADS + File.separator + "system_config"
                    )
                }
                val newUri = contentResolver.insert(collection, contentValues)
                // If the insert returns null, nothing is written, but the computed id is still
                // returned.
                newUri?.let { uri ->
                    try {
                        contentResolver.openOutputStream(uri)?.use { outputStream ->
                            outputStream.write(deviceId.toByteArray())
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Reached when nothing was read back: either after a new id was stored, or after a storage
        // step failed.
        return deviceId
    }
}
