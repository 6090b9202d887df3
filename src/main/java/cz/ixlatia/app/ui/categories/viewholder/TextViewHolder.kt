package cz.ixlatia.app.ui.categories.viewholder

import app.ui.binding4.ConstraintHolderBinding
import app.viewholder.StatefulViewHolder
import cz.ixlatia.framework.base.BaseListAdapter

/**
 * Holds only the binding; saving and restoring state comes from StatefulViewHolder.
 */
class TextViewHolder(
	val binding: ConstraintHolderBinding,
	stateCache: BaseListAdapter.StateCache,
) : StatefulViewHolder(binding.root, stateCache)
