/*
 * A RecyclerView that discards the height constraint its parent passes and measures against a
 * fixed upper bound instead, so it grows with its content up to that bound.
 */
package cz.ixlatia.app.ui.shoppinglists.addtolist

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MaxHeightRecyclerView
constructor(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs) {

    // Caps the height at half of the screen height.
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // On a 2000 px tall display the bound is AT_MOST 1000 px; the parent's heightSpec mode and
        // size are ignored.
        val heightSpecNew = View.MeasureSpec.makeMeasureSpec(
            (resources.displayMetrics.heightPixels * 0.5).toInt(),
            View.MeasureSpec.AT_MOST
        )
        super.onMeasure(widthSpec, heightSpecNew)
    }
}
