/*
 * Sets item offsets by view type in a RecyclerView. Each child's adapter view type is compared
 * with the ids of the map keys. The offsets mapped to the first match overwrite only the rect
 * edges that are non-null.
 */
package app.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ItemOffsetDecoration<T : Identifiable>(
    val itemTypes: Map<T, ViewOffsets> = emptyMap()
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base implementation zeroes the rect, so any edge left null in ViewOffsets ends up as
        // 0.
        super.getItemOffsets(outRect, view, parent, state)
        applyOffsets(outRect, view, parent, state)
    }

    /**
     * A null edge leaves that side unchanged; for example ViewOffsets(top = 8) sets only
     * outRect.top to 8.
     */
    data class ViewOffsets(
        val left: Int? = null,
        val top: Int? = null,
        val right: Int? = null,
        val bottom: Int? = null
    )

    open fun applyOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        /**
         * With no adapter attached, the compared value is null, so no key matches and the rect
         * keeps its zeroed edges.
         */
        itemTypes.keys.firstOrNull { it.id == parent.adapter?.getItemViewType(parent.getChildAdapterPosition(view)) }
            ?.let { itemType ->
                itemTypes[itemType]?.run {
                    left?.let { outRect.left = it }
                    top?.let { outRect.top = it }
                    right?.let { outRect.right = it }
                    bottom?.let { outRect.bottom = it }
                }
            }
    }
}
