/*
 * Reserves and paints a gap before every row except adapter position 0. getItemOffsets adds the
 * space on the top for vertical, or on the left for any other orientation. onDraw fills the same
 * strip with the same position test and size, so the painted area matches the reserved one.
 */
package cz.ixlatia.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [sizeRes] between neighbouring rows (or columns, for [orientation]
 * DividerItemDecoration.HORIZONTAL), painted in [colorRes].
 */
class SpacingItemDecoration(
    context: Context,
    private val orientation: Int,
    @DimenRes sizeRes: Int,
    @ColorRes colorRes: Int,
) : RecyclerView.ItemDecoration() {
    private val size = context.resources.getDimensionPixelSize(sizeRes)
    private val paint = Paint().apply { color = ContextCompat.getColor(context, colorRes) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // No gap before the first row.
        if (parent.getChildAdapterPosition(view) <= 0) return
        if (orientation == DividerItemDecoration.VERTICAL) outRect.top = size else outRect.left = size
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // This is the same <= 0 test as the offsets, so no strip is painted where no gap was
            // reserved, including rows at position -1.
            if (parent.getChildAdapterPosition(child) <= 0) continue
            if (orientation == DividerItemDecoration.VERTICAL) {
                // For example, a child with top 120 and size 8 gets the rectangle from 112 to 120,
                // across the child's width.
                canvas.drawRect(child.left.toFloat(), (child.top - size).toFloat(), child.right.toFloat(), child.top.toFloat(), paint)
            } else {
                canvas.drawRect((child.left - size).toFloat(), child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }
}
