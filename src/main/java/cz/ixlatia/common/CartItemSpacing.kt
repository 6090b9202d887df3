package cz.ixlatia.common

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal row: edgeRes before the first and after the last item (none for 0),
 * spacingRes between neighbours.
 */
class CartItemSpacing(context: Context, @DimenRes edgeRes: Int, @DimenRes spacingRes: Int) : RecyclerView.ItemDecoration() {
    private val edge = if (edgeRes == 0) 0 else context.resources.getDimensionPixelSize(edgeRes)
    private val spacing = if (spacingRes == 0) 0 else context.resources.getDimensionPixelSize(spacingRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) edge else spacing
        outRect.right = if (position == state.itemCount - 1) edge else 0
    }
}
