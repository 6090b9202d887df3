/*
 * Calls persistState on the owning SubCategoryViewHolder each time its product list's scroll state
 * becomes idle.
 */
package cz.ixlatia.app.ui.categories.viewholder

import androidx.recyclerview.widget.RecyclerView

class SubCategoryIdleScrollListener(val owner: SubCategoryViewHolder) : RecyclerView.OnScrollListener() {
	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			owner.persistState()
		}
	}
}
