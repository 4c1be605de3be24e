package crash.report

import android.content.Context
import android.content.Intent
import android.os.Process
import com.lm.leapacc.ui.activity.ErrorActivity

/**
 * Catches every uncaught exception: the report is stored, the error screen opened in a new task,
 * and this process ended (the error screen starts in a fresh one).
 */
class CrashHandler(private val context: Context) : Thread.UncaughtExceptionHandler {
    init {
        // Registering replaces any earlier default handler, and this class never calls the earlier
        // one.
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, error: Throwable) {
        // Saved first, so the report exists before the process is killed.
        storage.save(thread, error)
        context.startActivity(
            Intent(context, ErrorActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        // Ends the process at once. Nothing after this call runs.
        Process.killProcess(Process.myPid())
    }
}
