package cz.ixlatia.chef.ui.filter

import androidx.recyclerview.widget.DiffUtil
import cz.ixlatia.domain.model.chef.ChefFilter

/**
 * Items match only when fully equal, while their contents count as unchanged whenever the names
 * match.
 */
object FilterDiffCallback : DiffUtil.ItemCallback<ChefFilter>() {

    override fun areItemsTheSame(oldItem: ChefFilter, newItem: ChefFilter) = oldItem == newItem

    override fun areContentsTheSame(oldItem: ChefFilter, newItem: ChefFilter) = oldItem.name == newItem.name

}
