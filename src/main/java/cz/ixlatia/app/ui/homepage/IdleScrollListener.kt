/*
 * Refreshes the announcement page indicator only once scrolling settles to idle, not while
 * dragging or flinging.
 */
package cz.ixlatia.app.ui.homepage

import androidx.recyclerview.widget.RecyclerView

class IdleScrollListener(val listener: HomepageAdapter.AnnouncementViewHolder) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            listener.updateIndicator()
        }
    }
}
