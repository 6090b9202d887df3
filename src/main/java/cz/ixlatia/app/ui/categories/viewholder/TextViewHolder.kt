/*
 * Passes a single text binding's root view and the state cache to StatefulViewHolder, and adds no
 * fields or behavior of its own.
 */
package cz.ixlatia.app.ui.categories.viewholder

import databinding.SingleTextBinding
import app.viewholder.StatefulViewHolder
import cz.ixlatia.framework.base.BaseListAdapter

class TextViewHolder(
	val binding: SingleTextBinding,
	stateCache: BaseListAdapter.StateCache,
) : StatefulViewHolder(binding.root, stateCache)
