/*
 * Turns horizontal drags on a view into swipe-to-dismiss. DOWN records the start point and a
 * velocity tracker. MOVE decides whether the gesture is a horizontal swipe, then slides and fades
 * the view. UP dismisses on a long enough drag or a fast, matching fling; otherwise it springs the
 * view back. A dismissal slides the view off by its width, then shrinks its height through
 * HeightUpdateListener and finishes in DismissEndListener. All gesture state is reset after UP or
 * CANCEL.
 */
package app.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.y2_2

class SwipeDismissListener(
    val view: View,
    callback: y2_2,
) : View.OnTouchListener {
    val callback: DismissCallback = callback
    private val touchSlop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    private val animationDuration: Long

    private var downX: Float = 0f
    private var downY: Float = 0f
    private var swiping: Boolean = false
    private var velocityTracker: VelocityTracker? = null
    /**
     * Horizontal offset applied to incoming events while a swipe is in progress.
     */
    private var translationOffset: Float = 0f
    /**
     * Starts at 1 and is replaced by the measured width on the first touch, once the view has been
     * laid out.
     */
    private var viewWidth = 1
    /**
     * Holds +touchSlop or -touchSlop. It is subtracted from the drag so the view starts moving
     * from zero instead of jumping by the slop.
     */
    private var swipeDirection = 0

    init {
        val vc = ViewConfiguration.get(view.context)
        touchSlop = vc.scaledTouchSlop
        // The platform minimum is multiplied by 16. For example, a scaled minimum of 50 px/s
        // becomes an 800 px/s threshold.
        minFlingVelocity = vc.scaledMinimumFlingVelocity * 16
        maxFlingVelocity = vc.scaledMaximumFlingVelocity
        animationDuration = view.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        var result = false
        // Shifts the event's x by the current swipe offset.
        event.offsetLocation(translationOffset, 0f)
        if (viewWidth < 2) viewWidth = view.width
        val view = view
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(event)
            }
            MotionEvent.ACTION_UP -> {
                // Without a prior DOWN there is nothing to evaluate, so the event is not consumed.
                if (velocityTracker == null) return false
                val deltaX = event.rawX - downX
                velocityTracker?.addMovement(event)
                // 1000 gives the velocity in pixels per second.
                velocityTracker?.computeCurrentVelocity(1000)
                val velocityX = velocityTracker!!.xVelocity
                val absVelocityX = Math.abs(velocityX)
                val absVelocityY = Math.abs(velocityTracker!!.yVelocity)
                val dismiss: Boolean
                val dismissRight: Boolean
                // Distance rule: the drag covered more than half the width. For example, with
                // width 400 and deltaX -250, the view is dismissed to the left.
                if (Math.abs(deltaX) > viewWidth / 2.0 && swiping) {
                    dismiss = true
                    dismissRight = deltaX > 0f
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity && absVelocityY < absVelocityX && absVelocityY < absVelocityX && swiping) {
                    // The fling must point the same way as the drag. Dragging right and then
                    // flinging left keeps the view.
                    dismiss = velocityX < 0f == deltaX < 0f
                    dismissRight = velocityTracker!!.xVelocity > 0f
                } else {
                    dismissRight = false
                    dismiss = dismissRight
                }
                if (dismiss) {
                    // Slides the view a full width off in the chosen direction while fading it.
                    // The height collapse starts only after that slide ends.
                    view.animate()
                        .translationX(if (dismissRight) viewWidth.toFloat() else -viewWidth.toFloat())
                        .alpha(0f)
                        .setDuration(animationDuration)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                val layoutParams = this@SwipeDismissListener.view.layoutParams
                                val originalHeight = this@SwipeDismissListener.view.height
                                // Collapses to 1 rather than 0. originalHeight is also handed to
                                // DismissEndListener so the height can be restored.
                                val valueAnimator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animationDuration)
                                val listener = DismissEndListener(this@SwipeDismissListener, layoutParams, originalHeight)
                                valueAnimator.addListener(listener)
                                val updateListener = HeightUpdateListener(layoutParams, this@SwipeDismissListener)
                                valueAnimator.addUpdateListener(updateListener)
                                valueAnimator.start()
                            }
                        })
                } else if (swiping) {
                    // A swipe that fails both rules springs the view back.
                    view.animate().translationX(0f).alpha(1f).setDuration(animationDuration).setListener(null)
                }

                // Plain taps return false, so the view can still handle them as clicks.
                result = dismiss || swiping
                // Recycling the tracker and clearing the fields prepares for the next gesture.
                velocityTracker!!.recycle()
                velocityTracker = null
                translationOffset = 0f
                downX = 0f
                downY = 0f
                swiping = false
            }
            MotionEvent.ACTION_CANCEL -> {
                if (velocityTracker == null) return false
                // A cancelled gesture always springs the view back, and the event is not consumed.
                view.animate().translationX(0f).alpha(1f).setDuration(animationDuration).setListener(null)
                velocityTracker!!.recycle()
                velocityTracker = null
                translationOffset = 0f
                downX = 0f
                downY = 0f
                swiping = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (velocityTracker == null) return false
                velocityTracker?.addMovement(event)
                val deltaX = event.rawX - downX
                val deltaY = event.rawY - downY
                // A horizontal swipe starts once |dx| passes the slop and |dy| stays under half of
                // it. With slop 8 and dx 20, dy 9 starts a swipe and dy 10 does not.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true
                    swipeDirection = if (deltaX > 0f) touchSlop else -touchSlop
                    // Stops a scrolling parent from taking over the rest of the gesture.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    // cancel the view's own touch handling once a horizontal swipe starts
                    val cancelEvent = MotionEvent.obtain(event)
                    // The obtained copy is changed so the original event is unchanged, and recycle
                    // returns the copy to the pool.
                    cancelEvent.action = MotionEvent.ACTION_CANCEL or (event.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    view.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                }
                if (swiping) {
                    // Stored so the next event is offset by the same amount.
                    translationOffset = deltaX
                    // With slop 8 and deltaX 20, the view moves 12 pixels.
                    view.translationX = deltaX - swipeDirection
                    // Opacity falls linearly and reaches 0 at half the width. With width 400 and
                    // |dx| 100, alpha is 0.5.
                    view.alpha = Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / viewWidth))
                    // Once swiping, every move is consumed.
                    return true
                }
            }
            else -> Unit
        }
        return result
    }
    interface DismissCallback
}
