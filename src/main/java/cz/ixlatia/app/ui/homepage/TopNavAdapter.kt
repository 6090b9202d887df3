/*
 * Shows labeled navigation items in a RecyclerView with stable IDs taken from each item's id. Each
 * bind converts the item for the TopNavItemView row and attaches a click listener holding this
 * adapter and the item, so clicks report the item of the current binding.
 */
package cz.ixlatia.app.ui.homepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.core.h_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.app.ui.components.topnav.TopNavItemView
import cz.ixlatia.app.ui.components.topnav.toNavItem
import cz.ixlatia.common.context
import app.navigation.NavigationItem
import app.ui.binding4.TopNavItemBinding

class TopNavAdapter(
    homepageView: HomepageView,
) : ListAdapter<NavigationItem.LabeledItem, RecyclerView.ViewHolder>(diffCallback) {
    init {
        // Stable IDs let RecyclerView track rows across changes; item ids must then be unique
        // within a list, matching the id used by areItemsTheSame.
        setHasStableIds(true)
    }

    val listener = homepageView

    override fun getItemId(position: Int): Long = getItem(position).id

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        (holder as TopNavViewHolder).binding.apply {
            (root as TopNavItemView).setNavItem(toNavItem(item, holder.context))
            (root as TopNavItemView).setOnNavClickListener(TopNavClickListener(this@TopNavAdapter, item))
            // For item id 7 the string passed is category-7.
            h_2.i("category-${item.id}")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = TopNavViewHolder(TopNavItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    class TopNavDiffCallback : DiffUtil.ItemCallback<NavigationItem.LabeledItem>() {
        override fun areContentsTheSame(
            oldItem: NavigationItem.LabeledItem,
            newItem: NavigationItem.LabeledItem,
        ) = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: NavigationItem.LabeledItem,
            newItem: NavigationItem.LabeledItem,
        ) = oldItem.id == newItem.id
    }

    inner class TopNavViewHolder(
        val binding: TopNavItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val diffCallback = TopNavDiffCallback()
    }
}
