package cz.ixlatia.app.ui.categories.viewholder

import android.graphics.drawable.Animatable
import databinding.EmptyStateBinding
import app.viewholder.StatefulViewHolder
import cz.ixlatia.app.ui.categories.FilterListener
import cz.ixlatia.app.ui.categories.CategoryListView
import cz.ixlatia.framework.base.BaseListAdapter

class CategoryGridViewHolder(
	val binding: EmptyStateBinding,
	stateCache: BaseListAdapter.StateCache,
	clickListener: CategoryListView,
	val shouldShowFilters: Boolean
) :
	StatefulViewHolder(binding.root, stateCache) {
	
	/**
	 * The CategoryListView is kept only as a FilterListener.
	 */
	val filterClickListener: FilterListener = clickListener

	/** Starts the empty state's image when it is an animation. */
	fun animateImage() {
		(binding.image.drawable as? Animatable)?.start()
	}
}
