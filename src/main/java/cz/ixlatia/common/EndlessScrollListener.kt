/*
 * Scroll listener that turns a grid list's approach to its end into a load signal on a
 * ToggleState. When the pager is active and its subject holds false, the listener emits true and,
 * in a posted task, tells the adapter that an item was inserted at the end. While the subject
 * holds true, later scrolls trigger nothing until something else sets it back to false. A subject
 * with no value yet also never triggers.
 */
package cz.ixlatia.common

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(
    val layoutManager: GridLayoutManager,
    val endlessPager: ToggleState
) : RecyclerView.OnScrollListener() {

    val orientation: Int = GridLayoutManager.VERTICAL

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                if (dx > 0) checkLoadMore(recyclerView)
                else if (!recyclerView.canScrollHorizontally(1) && endlessPager.isActive &&
                    endlessPager.getActiveSubject().value == false
                ) {
                    endlessPager.getActiveSubject().onNext(true)
                    recyclerView.post { recyclerView.adapter?.notifyItemInserted(layoutManager.itemCount + 1) }
                }
            }
            RecyclerView.VERTICAL -> {
                // A downward scroll goes through checkLoadMore. Otherwise, when the list cannot
                // scroll further down, the same flag is set, so a list already at its bottom still
                // triggers.
                if (dy > 0) checkLoadMore(recyclerView)
                else if (!recyclerView.canScrollVertically(1) && endlessPager.isActive &&
                    endlessPager.getActiveSubject().value == false
                ) {
                    // Emitting true marks a load as running, which the false checks then use to
                    // block repeat triggers.
                    endlessPager.getActiveSubject().onNext(true)
                    // The notify is posted so the adapter change runs after the scroll callback
                    // instead of inside it. The insert position is the current count; for example,
                    // with 20 items it is 20, just past the last item.
                    recyclerView.post { recyclerView.adapter?.notifyItemInserted(layoutManager.itemCount) }
                }
            }
        }
    }

    fun checkLoadMore(recyclerView: RecyclerView) {
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // The end is reached when the visible children plus the first visible position cover the
        // total. For example, 5 visible from position 15 of 20 gives 20 >= 20, which triggers.
        if (endlessPager.getActiveSubject().value == false && endlessPager.isActive &&
            (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
        ) {
            endlessPager.getActiveSubject().onNext(true)
            recyclerView.post { recyclerView.adapter?.notifyItemInserted(layoutManager.itemCount) }
        }
    }
}
