package app.speedtest

import com.dorrafen.jetpackmvvm.ext.util.logd
import java.util.ArrayDeque
import java.util.Deque
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Queues calls and runs at most maxConcurrent of them at once, starting waiting calls in insertion
 * order as running ones finish.
 */
abstract class AsyncCallDispatcher<T>(var maxConcurrent: Int) {

    var listener: Listener<T>? = null

    var executor: ExecutorService? = null

    /** Ready async calls eg runnables in the order they'd be run.  */
    val readyAsyncCalls: Deque<T> = ArrayDeque()

    /** Running async calls. */
    val runningAsyncCalls: Deque<T> = ArrayDeque()

    open fun finished(call: T) {
        // Removal and promotion share this lock so the running count cannot be read mid-update by
        // another finishing call.
        synchronized(this) {
            listener?.onFinished(call)
            "测速结果===================================".logd()
            runningAsyncCalls.remove(call)
            promoteCalls()
        }
    }

    /**
     * Promotes eligible calls from [readyAsyncCalls] to [runningAsyncCalls] and runs them
     * on the executor service. Must only be called when the parent object is locked.
     */
    fun promoteCalls() {
        if (runningAsyncCalls.size >= maxConcurrent) return // Already running max capacity.
        // onIdle fires only when nothing is queued or running; its exceptions are swallowed so
        // promotion is never aborted.
        if (readyAsyncCalls.isEmpty() && runningAsyncCalls.isEmpty()) {
            try {
                //全部调用完成后回调
                listener?.onIdle()
            } catch (e: Exception) {
            }
        }
        if (readyAsyncCalls.isEmpty()) return // No ready calls to promote.

        val i = readyAsyncCalls.iterator()
        while (i.hasNext()) {
            val call: T = i.next()

            // Removed through the iterator before being marked running, so a call is never in both
            // deques.
            i.remove()
            runningAsyncCalls.add(call)
            executorService().execute(toRunnable(call))

            if (runningAsyncCalls.size >= maxConcurrent) return // Reached max capacity.
        }
    }

    @Synchronized
    fun executorService(): ExecutorService {
        if (executor == null) {
            // Zero core threads, unbounded maximum and a SynchronousQueue: every execute gets its
            // own thread, idle threads die after 60 s; maxConcurrent is the only limit.
            executor = ThreadPoolExecutor(0, Int.MAX_VALUE, 60, TimeUnit.SECONDS,
                SynchronousQueue(), ThreadFactory { runnable -> Thread(runnable) })
        }
        return executor!!
    }

    abstract fun toRunnable(call: T): Runnable

    interface Listener<T> {
        fun onFinished(call: T)

        fun onIdle()
    }
}
