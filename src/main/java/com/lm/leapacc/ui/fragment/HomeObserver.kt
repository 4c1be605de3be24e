package com.lm.leapacc.ui.fragment

import androidx.lifecycle.Observer
import com.lm.leapacc.R
import com.lm.leapacc.app.util.SpanUtil
import com.lm.leapacc.data.model.localbean.TestSpeedResult
import app.ui.helper.SpannableBuilder
import listeners.SpeedUpdateTask

/**
 * One observer type serves several LiveData streams: mode 0 the speed test result, any other mode
 * the expiry message; registering it with the wrong mode fails with a ClassCastException.
 */
class HomeObserver(val fragment: HomeFragment, val mode: Int) :
    Observer<Any> {

    override fun onChanged(value: Any):Unit {
        when (mode) {
            0 -> {
                val result = value as TestSpeedResult
                // The speed result may arrive off the main thread, so the UI update is posted to
                // it; if the fragment is detached, activity is null and the update is dropped.
                fragment.activity?.runOnUiThread(SpeedUpdateTask(result,fragment))
            }
            else -> {
                fragment.mDatabind.switchToggle.isChecked = false
                val expiredMessage = fragment.getString(R.string.Premium_membership_expired)
                    .format(fragment.getString(R.string.expired))
                val spanBuilder = SpannableBuilder()
                spanBuilder.spannable!!.append(expiredMessage)
                // Only the first occurrence of the expired text is coloured, so if the format
                // result repeats that word, later copies stay plain.
                spanBuilder.addColor(fragment.getString(R.string.expired), fragment.resources.getColor(R.color.text_expired_red), false, SpanUtil.Which.FIRST)
                spanBuilder.applyTo(fragment.mDatabind.tvCountdown)
            }
        }
    }

}
