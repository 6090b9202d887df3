package fe

import androidx.core.graphics.ColorUtils

/** Colour helpers of the design system. */
object ColorHelpers {
    /** The colour with its alpha replaced by [alpha] (0 to 255). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
