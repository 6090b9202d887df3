/*
 * Flattens the sheet's top corners as it nears full expansion by rewriting the GradientDrawable
 * corner radii. onSaveState and onRestoreState move a radius between that background and a Bundle.
 * Views whose background is not a GradientDrawable are left unchanged.
 */
package cz.ixlatia.app.ui.map.sheet

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.sezamo.app.R

class SheetCornersCallback(context: Context) : SheetCallback() {

    private val cornerRadii = run {
        val radius = context.resources.getDimensionPixelSize(R.dimen.map_sheet_corners).toFloat()
        // GradientDrawable takes x/y pairs for top-left, top-right, bottom-right and bottom-left,
        // so only the top corners are rounded.
        floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
    }
    /**
     * A buffer rewritten on every slide, so no array is allocated per frame. It also holds the
     * last applied radii, which onRestoreState reads.
     */
    private val scaledCornerRadii = cornerRadii.clone()

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        (bottomSheet.background as? GradientDrawable)?.let { background ->
            val invertedProgress = (1 / 0.3f) * slideOffset
            val scaledProgress = -invertedProgress + (1 / 0.3f)
            // Corners stay full up to offset 0.7, then shrink linearly to 0 at 1.0: offset 0.85
            // gives 3.333 − 2.833 = 0.5 of the radius.
            val cornerScaleProgress = if (slideOffset > 0.7f) scaledProgress else 1f

            for (i in cornerRadii.indices) {
                scaledCornerRadii[i] = cornerRadii[i] * cornerScaleProgress
            }

            background.cornerRadii = scaledCornerRadii
        }
    }

    override fun onSaveState(layout: FrameLayout, bundle: Bundle) {
        // A missing key yields 0f. The value goes to all eight entries, bottom corners included.
        val radius = bundle.getFloat(KEY_RADIUS)

        (layout.background as? GradientDrawable)?.let { background ->
            for (i in scaledCornerRadii.indices) {
                scaledCornerRadii[i] = radius
            }
            background.cornerRadii = scaledCornerRadii
        }
    }

    override fun onRestoreState(layout: FrameLayout, bundle: Bundle) {
        // Stores only the first entry, which is the top-left x radius.
        bundle.putFloat(KEY_RADIUS, scaledCornerRadii[0])
    }

    companion object {
        private const val KEY_RADIUS = "SheetCornersController_Radius"
    }

}
