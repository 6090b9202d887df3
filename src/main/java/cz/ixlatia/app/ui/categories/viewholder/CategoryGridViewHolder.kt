package cz.ixlatia.app.ui.categories.viewholder

import app.ui.binding4.PaymentCardBinding
import app.viewholder.StatefulViewHolder
import cz.ixlatia.app.ui.categories.CategoryGridListener
import cz.ixlatia.app.ui.categories.CategoryListView
import cz.ixlatia.framework.base.BaseListAdapter

class CategoryGridViewHolder(
	val binding: PaymentCardBinding,
	stateCache: BaseListAdapter.StateCache,
	clickListener: CategoryListView,
	val highlighted: Boolean
) :
	StatefulViewHolder(binding.root, stateCache) {
	
	/**
	 * The CategoryListView is kept only as a CategoryGridListener.
	 */
	val clickListener: CategoryGridListener = clickListener
}
