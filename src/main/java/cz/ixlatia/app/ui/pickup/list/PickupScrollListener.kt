/*
 * When a fling starts settling, this clears all pending work on the presenter's handler and posts
 * refreshTask 400 ms later.
 */
package cz.ixlatia.app.ui.pickup.list

import androidx.recyclerview.widget.RecyclerView

class PickupScrollListener(val controller: PickupListPresenter) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            controller.handler.run {
                removeCallbacksAndMessages(null)
                postDelayed(controller.refreshTask, 400)
            }
        }
    }

}
