package speedtest

import com.lm.leapacc.data.model.bean.LocationModel

/**
 * Told about each location as soon as its latency probe has finished.
 */
interface SpeedTestListener {
    /**
     * Called for each location in the order probes finish, not in list order.
     */
    fun onLocationTested(location: LocationModel)
}
