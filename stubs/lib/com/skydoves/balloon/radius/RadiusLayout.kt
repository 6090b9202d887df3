// Stands in for skydoves Balloon's RadiusLayout (com.skydoves:balloon), which no version served here
// provides: the balloon's body, a frame drawn with rounded corners.
package com.skydoves.balloon.radius

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.widget.FrameLayout

class RadiusLayout(context: Context) : FrameLayout(context) {
    private val path = Path()

    /** The corner radius in pixels. */
    var radius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun dispatchDraw(canvas: Canvas) {
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
