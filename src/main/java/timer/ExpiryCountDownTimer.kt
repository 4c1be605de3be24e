package timer

import android.os.CountDownTimer
import com.lm.leapacc.viewmodel.state.HomeViewModel
import java.util.Locale

/** Counts down to the membership's expiry: each tick posts the time left (HH:MM:SS) to countdown, the end posts to homeState. */
class ExpiryCountDownTimer(millis: Long, private val viewModel: HomeViewModel, interval: Long) :
    CountDownTimer(millis, interval) {

    override fun onTick(millisUntilFinished: Long) {
        // Example: 3,725,000 ms left gives 3725 s, shown as 01:02:05. Hours are not capped at 24.
        val seconds = millisUntilFinished / 1000
        // Locale.ROOT keeps ASCII digits whatever the device language.
        viewModel.countdown.value =
            String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    override fun onFinish() {
        viewModel.homeState.value = "expired"
    }
}
