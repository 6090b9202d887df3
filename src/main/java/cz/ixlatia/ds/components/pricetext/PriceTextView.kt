/*
 * Draws a horizontal strike line over either all of its text or the first occurrence of a chosen
 * substring. The strike settings come from styled attributes when the view is built, and from two
 * properties whose setters call invalidate so the next draw shows the change. onDraw lets the base
 * class draw the text first. It then picks a character range, turns both ends into x positions
 * through the layout, and draws the line in the current text colour across the vertical middle of
 * the clip bounds.
 */
package cz.ixlatia.ds.components.pricetext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.sezamo.app.R
import styleable.PriceTextStyleable
import textrange.SpanRange
import textrange.TextRange

class PriceTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    /**
     * Reused on every draw instead of allocating a new one; onDraw fills it with the bounds of the
     * chosen range.
     */
    private val textBounds = Rect()
    /**
     * Stroke-style paint whose width is read from attribute 7, defaulting to 1 px; its colour is
     * reset from the text colour on each draw.
     */
    private val strokePaint: Paint
    var strikeThroughEnabled: Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    /**
     * When non-empty and found in the text, only its first occurrence is struck; otherwise the
     * whole text is struck.
     */
    var strikeThroughText: String? = null
        set(value) {
            field = value
            invalidate()
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, PriceTextStyleable.priceTextView, 0, 0)
        // The text appearance attributes are read, but their values are not applied.
        ta.getResourceId(4, R.style.Legacy_TextAppearance_Ixlatia_Body1)
        ta.getResourceId(10, R.style.Legacy_TextAppearance_Ixlatia_Body1)
        ta.getResourceId(3, R.style.Legacy_TextAppearance_Ixlatia_Body1)
        ta.getResourceId(1, R.style.Legacy_TextAppearance_Ixlatia_Body1)
        ta.getResourceId(8, R.style.Legacy_TextAppearance_Ixlatia_Body1)
        // The strike line is off unless the attribute turns it on.
        strikeThroughEnabled =
            ta.getBoolean(6, false)
        strokePaint =
            Paint().apply {
                style = Paint.Style.STROKE
                strokeWidth =
                    ta.getDimensionPixelSize(
                        7,
                        1
                    )
                    .toFloat()
            }
        // Recycled only after strokePaint is built, because building the paint still reads the
        // width from this array.
        ta.recycle()
    }

    fun stripNoteStar() {
        // Removes every note_star occurrence from a copy of the text; the displayed text is
        // unchanged. The stripped copy only matches the text when the removed star was at one end,
        // as in a trailing star; a star in the middle leaves no match, so the whole text is
        // struck.
        strikeThroughText = text.toString().replace(context.getString(R.string.note_star), "")
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = text?.toString() ?: ""
        // Example: text "120 99" with strikeThroughText "120" gives start 0 and length 3; a value
        // that does not occur in the text falls back to start 0 and length 6.
        val range: TextRange = strikeThroughText
            ?.takeIf { it.isNotEmpty() }
            ?.takeIf { text.contains(it) }
            ?.let {
                SpanRange(
                    start = text.indexOf(it),
                    length = it.length
                )
            }
            ?:SpanRange(start = 0, length = text.length)

        paint.getTextBounds(text, range.start, range.end, textBounds)
        val start = layout.getPrimaryHorizontal(range.start)
        val end = layout.getPrimaryHorizontal(range.end)
        if (strikeThroughEnabled) {
            strokePaint.color = currentTextColor
            val clipRegion = canvas.clipBounds
            // The y value is paddingTop plus half the clip height, using integer division, so a
            // clip height of 41 gives an offset of 20.
            canvas.drawLine(
                start,
                paddingTop + ((clipRegion.bottom - clipRegion.top) / 2).toFloat(),
                end, paddingTop + ((clipRegion.bottom - clipRegion.top) / 2).toFloat(),
                strokePaint
            )
        }
    }
}
