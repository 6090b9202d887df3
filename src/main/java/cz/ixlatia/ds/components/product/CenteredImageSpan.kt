package cz.ixlatia.ds.components.product

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Draws its drawable raised from the line bottom by the drawable height plus part of the font
 * descent, instead of using the standard ImageSpan alignment.
 */
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val b = drawable

        canvas.save()
        val fontMetrics = paint.fontMetricsInt
        // The descent is halved with integer division before multiplying by 1.5. With bottom 50,
        // drawable bottom 30 and descent 8, the result is 50-30-6 = 14; a descent of 7 gives 3*1.5
        // = 4.5, truncated to 4.
        val yTranslate = bottom - b.bounds.bottom - (fontMetrics.descent / 2 * 1.5).toInt()
        canvas.translate(x, yTranslate.toFloat())
        b.draw(canvas)
        canvas.restore()
    }
}
