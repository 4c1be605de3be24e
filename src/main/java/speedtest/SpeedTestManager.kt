package speedtest

import app.speedtest.AsyncCallDispatcher
import app.speedtest.LatencyProbeTask
import com.lm.leapacc.data.model.bean.LocationModel

/**
 * Probes a list of locations, a few at a time, and hands the whole list, with each location's
 * delay and loss filled in, to the end listener once every probe has finished.
 */
class SpeedTestManager(private val callback: SpeedTestListener) :
    AsyncCallDispatcher<LocationModel>(MAX_CONCURRENT) {

    private var endListener: ((List<LocationModel>) -> Unit)? = null

    @Volatile
    var isRunning = false
        private set

    fun setEndListener(listener: (List<LocationModel>) -> Unit) {
        endListener = listener
    }

    fun start(locations: List<LocationModel>) {
        // Locked so the listener swap and the queueing happen together.
        synchronized(this) {
            isRunning = true
            listener = object : Listener<LocationModel> {
                override fun onFinished(call: LocationModel) = callback.onLocationTested(call)

                override fun onIdle() {
                    // Cleared before the end listener runs, so that listener can start a new test.
                    isRunning = false
                    endListener?.invoke(locations)
                }
            }
            readyAsyncCalls.addAll(locations)
            promoteCalls()
        }
    }

    override fun toRunnable(call: LocationModel): Runnable = LatencyProbeTask(call, dispatcher = this)

    companion object {
        // Passed to the dispatcher as its limit on probes running at once.
        const val MAX_CONCURRENT = 4
    }
}
