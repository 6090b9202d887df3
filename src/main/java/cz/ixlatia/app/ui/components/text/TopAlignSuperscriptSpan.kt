/*
 * Shrinks the spanned text by sizeDivisor and raises it toward the top of the line; measuring
 * applies the same paint change as drawing.
 */
package cz.ixlatia.app.ui.components.text

import android.text.TextPaint
import android.text.style.SuperscriptSpan

class TopAlignSuperscriptSpan(
    alignRatio: Float,
    sizeDivisor: Float,
) : SuperscriptSpan() {
    @JvmField
    var sizeDivisor = 2f

    @JvmField
    var alignRatio = 0f

    /**
     * Out-of-range arguments are ignored, so the defaults 2 and 0 stay.
     */
    init {
        if (alignRatio in 0.0f..1.0f) {
            this.alignRatio = alignRatio
        }

        if (sizeDivisor >= 1.0f) {
            this.sizeDivisor = sizeDivisor
        }
    }

    override fun updateMeasureState(tp: TextPaint) {
        updateDrawState(tp)
    }

    override fun updateDrawState(tp: TextPaint) {
        val mOriginalAscent = tp.ascent()
        tp.textSize /= sizeDivisor
        // Example: an ascent of -20 with divisor 2 becomes -10, so alignRatio 0 shifts the
        // baseline 10 px up and alignRatio 1 not at all.
        val mAscentDiff =
            ((mOriginalAscent - tp.fontMetrics.ascent) * (1 - alignRatio)).toInt()
        tp.baselineShift += mAscentDiff
    }
}
