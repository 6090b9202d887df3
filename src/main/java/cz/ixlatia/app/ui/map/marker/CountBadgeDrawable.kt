/*
 * Draws a text label centered over a wrapped icon, which is stretched to the canvas clip bounds on
 * each draw. Alpha, color filter, opacity and every size query go only to the icon, so the text
 * keeps its own paint.
 */
package cz.ixlatia.app.ui.map.marker

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.sezamo.app.R

class CountBadgeDrawable(
    context: Context,
    val icon: Drawable,
    val text: String
) : Drawable() {

    val paint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = context.resources.getDimensionPixelSize(R.dimen.marker_text_size).toFloat()
        textAlign = Paint.Align.CENTER
        // If the bold font resource is missing, the paint keeps its default typeface.
        try {
            typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.redhattext_bold)
        } catch (e: Resources.NotFoundException) {
            // fallback to default
        }
    }
    private val bounds = Rect()

    override fun draw(canvas: Canvas) {
        // Reuses one Rect, so no rectangle is allocated per draw.
        canvas.getClipBounds(bounds)
        icon.bounds = bounds
        icon.draw(canvas)

        // Baseline centers the glyphs: ascent is negative, so height 40, ascent -12, descent 4
        // gives 20 - (-8 / 2) = 24.
        canvas.drawText(text, bounds.width() / 2f, (bounds.height() / 2) - ((paint.descent() + paint.ascent()) / 2f), paint)
    }

    override fun setAlpha(alpha: Int) {
        icon.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        icon.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return icon.opacity
    }

    override fun getMinimumHeight(): Int {
        return icon.minimumHeight
    }

    override fun getMinimumWidth(): Int {
        return icon.minimumWidth
    }

    override fun getIntrinsicHeight(): Int {
        return icon.intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return icon.intrinsicWidth
    }
}
