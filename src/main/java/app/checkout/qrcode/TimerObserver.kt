/*
 * Turns each timer update into countdown text and a progress value on the owning QrCodeView's
 * binding.
 */
package app.checkout.qrcode

import androidx.lifecycle.Observer
import com.sezamo.app.R
import java.util.concurrent.TimeUnit

class TimerObserver(val owner: QrCodeView) : Observer<TimerState?> {

    override fun onChanged(timerState: TimerState?) {
        // A null timer state throws NullPointerException here.
        val state: TimerState = timerState!!

        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(state.remainingMillis)
        // Minutes are not capped. For example, 125000 ms gives 2 minutes and 125 % 60 = 5 seconds,
        // and 3700000 ms gives 61 minutes and 40 seconds.
        val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(state.remainingMillis) % TimeUnit.MINUTES.toSeconds(
            1
        )
        // The minutes and seconds are formatted first, then embedded in the full timer sentence.
        val timeLeftValue: String = owner.resources.getString(
            R.string.checkout_qr_code_time_left_format,
            minutes,
            seconds,
        )

        val timeLeftText: String = owner.resources.getString(
            R.string.checkout_qr_code_timer_text,
            timeLeftValue,
        )

        owner.binding.run {
            timerText.text = timeLeftText
            progressIndicator.progress = state.progress
        }
    }
}
