/*
 * Calls persistState on the owning TeaserViewHolder whenever its product list's scroll state
 * becomes idle.
 */
package cz.ixlatia.app.ui.categories.viewholder

import androidx.recyclerview.widget.RecyclerView

class TeaserScrollListener(val owner: TeaserViewHolder) : RecyclerView.OnScrollListener() {
	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			owner.persistState()
		}
	}
}
