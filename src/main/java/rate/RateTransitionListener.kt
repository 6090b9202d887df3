package rate

import androidx.constraintlayout.motion.widget.MotionLayout
import cz.ixlatia.app.ui.components.rate.RateView

/**
 * Keeps the rate card's grades from being tapped while the selection moves to a new grade.
 */
class RateTransitionListener(private val rateView: RateView) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        rateView.setAllClickable(false)
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) = Unit

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        rateView.setAllClickable(true)
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit
}
