/*
 * Orders locations by measured delay, fastest first, treating a missing or non-positive delay as
 * 3000 so untested or failed probes sort among slow ones.
 */
package com.lm.leapacc.vpn.testSpeed

import com.lm.leapacc.data.model.bean.LocationModel
import java.util.Comparator

//排序
class DelayComparator : Comparator<LocationModel> {
    override fun compare(left: LocationModel, right: LocationModel): Int {
        val getSpeedTime: (locationModel: LocationModel) -> Long = { locationModel ->
            val delay = locationModel.l_time_delay
            //l_time_delay null 或者 <=0 的都按 3000 来计时
            if (delay == null) {
                3000L
            } else {
                if (delay <= 0) {
                    3000L
                } else {
                    delay
                }
            }
        }
        // Example: delays 120, null and 4000 give keys 120, 3000 and 4000.
        return compareValues(getSpeedTime.invoke(left), getSpeedTime.invoke(right))
    }
}
