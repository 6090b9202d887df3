/*
 * Asks the row view holder to persist its state each time its RecyclerView comes to rest after
 * scrolling.
 */
package cz.ixlatia.app.ui.categories.viewholder

import androidx.recyclerview.widget.RecyclerView

class ScrollIdleListener(
    private val callback: CategoryRowViewHolder
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            callback.persistState()
        }
    }
}
