/*
 * Draws a down arrow in the gap below each item of a vertical list except the last. getItemOffsets
 * reserves that gap and onDraw paints into it, both using the same spacing and arrow size. Grid
 * layouts get only right spacing and no arrow.
 */
package app.sections

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemOffsetDecoration
import com.sezamo.app.R

class ArrowDividerDecoration(
    context: Context
) : ItemOffsetDecoration<MembershipSectionType>() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.ds_view_spacing_normal_half)
    private val arrowDrawable: Drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.img_arrow_down)!!

    override fun applyOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {}

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Views being removed report -1 and keep only the offsets set by the super call.
        val itemPosition = parent.getChildAdapterPosition(view).takeIf { it > -1 } ?: return
        val adapter = parent.adapter ?: return
        val currentSectionId = adapter.e(itemPosition) ?: return

        // GridLayoutManager extends LinearLayoutManager, so it is tested first to keep grids out
        // of the arrow branch. Vertical lists reserve spacing above and below the arrow: a 24px
        // arrow with 8px spacing gives a 40px bottom offset.
        if (parent.layoutManager is GridLayoutManager) {
            outRect.right = spacing
        } else if ((parent.layoutManager as? LinearLayoutManager)?.s == RecyclerView.VERTICAL) {
            // Leave room below the item for the arrow
            outRect.bottom = arrowDrawable.intrinsicHeight + spacing + spacing
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val linearLayoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        // Horizontal lists reserve no arrow gap, so nothing is drawn.
        if (linearLayoutManager.s != RecyclerView.VERTICAL) return
        // Visits the attached children and skips the last item, so no arrow follows it.
        for (index in 0 until parent.childCount) {
            val view = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(view)
            // Negative positions are views leaving the adapter.
            if (position < 0 || position >= adapter.c() - 1) continue
            // The arrow starts one spacing below the child, matching the gap reserved in
            // getItemOffsets.
            val top = view.bottom + spacing
            val bottom = top + arrowDrawable.intrinsicHeight
            // The arrow is centered on the child's width, measured from the canvas's left edge:
            // width 300 and arrow 24 give left 138.
            val left = (view.width - arrowDrawable.intrinsicWidth) / 2
            arrowDrawable.setBounds(left, top, left + arrowDrawable.intrinsicWidth, bottom)
            arrowDrawable.draw(c)
        }
    }
}

// The library calls of the decoration under the names the shrinker gave them.

/** [RecyclerView.Adapter.getItemViewType]: the row's section. */
private fun RecyclerView.Adapter<*>.e(position: Int): Int? = getItemViewType(position)

/** [RecyclerView.Adapter.getItemCount]. */
private fun RecyclerView.Adapter<*>.c() = itemCount

/** [LinearLayoutManager.getOrientation]. */
private val LinearLayoutManager.s get() = orientation
