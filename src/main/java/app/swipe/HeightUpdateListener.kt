/*
 * Drives the collapse of a dismissed view by copying each animated height into its layout params.
 */
package app.swipe

import android.animation.ValueAnimator
import android.view.ViewGroup

internal class HeightUpdateListener(
    private val params: ViewGroup.LayoutParams,
    private val owner: SwipeDismissListener
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        params.height = valueAnimator.animatedValue as Int
        // Reassigning the params is what makes the view lay out again at the new height.
        owner.view.layoutParams = params
    }
}
