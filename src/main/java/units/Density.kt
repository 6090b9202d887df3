package units

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Converts between dp, sp and pixel values.
 */
interface Density {
    /**
     * The logical density of the display. This is a scaling factor for the [Dp] unit.
     */
    val density: Float

    /**
     * The current font scale.
     */
    val fontScale: Float

    /**
     * Convert an [Int] pixel value to [Dp]
     */
    fun Int.toDp(): Dp = (this / density).dp

    /**
     * Convert a [Dp] value to pixels in [Float]
     */
    fun Dp.toPx(): Float = value * density

    /**
     * Convert a [Dp] value to the nearest [Int] pixel
     */
    fun Dp.roundToPx(): Int {
        val px = toPx()
        // Both infinities map to Int.MAX_VALUE. Example: 10.dp at density 2.5 gives 25f, then 25.
        return if (px.isInfinite()) Int.MAX_VALUE else px.roundToInt()
    }

    /**
     * Convert an sp [TextUnit] value to pixels in [Float]
     */
    fun TextUnit.toPx(): Float {
        // Sp values scale by font scale and density. Example: 14.sp at fontScale 1.5 and density 2
        // gives 42f.
        check(type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return this.value * fontScale * density
    }

    /**
     * Convert an sp [TextUnit] value to the nearest [Int] pixel
     */
    fun TextUnit.roundToPx(): Int {
        return this.toPx().roundToInt()
    }

    /**
     * Convert a [DpSize] to a [Size] in pixels; an unspecified size stays unspecified.
     */
    fun DpSize.toSize(): Size {
        // An unspecified size is never converted.
        return if (this != DpSize.Unspecified) Size(width.toPx(), height.toPx()) else Size.Unspecified
    }
}
