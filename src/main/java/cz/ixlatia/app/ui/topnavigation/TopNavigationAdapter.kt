/*
 * Presents NavigationItem lists in a RecyclerView, using each item's layout resource id as its
 * view type so that holder creation and binding can branch on it. LabeledItem rows are bound into
 * a TopNavItemView with a click handler built from the holder and item. Toggle rows show a
 * show-more or show-less label with a matching arrow and report clicks to the toggle listener.
 * List updates are diffed by id for identity and by equality for content.
 */
package cz.ixlatia.app.ui.topnavigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.animation.core.h_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sezamo.app.R
import cz.ixlatia.app.ui.components.topnav.TopNavItemView
import cz.ixlatia.app.ui.components.topnav.toNavItem
import cz.ixlatia.common.context
import app.navigation.NavigationItem
import app.ui.binding4.ContainerBinding
import app.ui.binding4.TopNavItemBinding
import app.ui.binding4.TwoViewBinding

class TopNavigationAdapter(
    spanCount: Int,
    private val clickListener: NavItemClickListener,
    private val toggleListener: ToggleClickListener,
) : androidx.recyclerview.widget.ListAdapter<NavigationItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Scales the supplied span count by SPANS_MULTIPLIER, so a value of 2 gives 6.
     */
    val spanCount = spanCount * SPANS_MULTIPLIER

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it must stay exhaustive over NavigationItem; a new
        // subtype needs a layout mapping here.
        return when (val item = getItem(position)) {
            is NavigationItem.LabeledItem -> R.layout.list_item_top_navigation_item
            is NavigationItem.Toggle -> R.layout.list_item_top_navigation_toggle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_top_navigation_toggle -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_top_navigation_toggle, parent, false)
                // A layout without toggleLabel fails here, with the missing id's resource name,
                // rather than later during binding.
                val toggleLabel = ViewBindings.findChildViewById<TextView>(view, R.id.toggleLabel)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.toggleLabel)
                    )
                ToggleViewHolder(
                    binding = ContainerBinding(view as ConstraintLayout, toggleLabel, 0),
                    toggleListener = toggleListener,
                )
            }

            R.layout.list_item_top_navigation_item -> {
                NavItemViewHolder(
                    binding = TopNavItemBinding.inflate(LayoutInflater.from(parent.context), parent),
                    clickListener = clickListener,
                )
            }

            R.layout.list_item_top_navigation_divider -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_top_navigation_divider, parent, false)
                    ?: throw NullPointerException("rootView")
                DividerViewHolder(
                    binding = TwoViewBinding(view, view, 0),
                )
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NavItemViewHolder -> {
                // The cast holds because getItemViewType gives the item layout only to
                // LabeledItem.
                val item = getItem(position) as NavigationItem.LabeledItem
                with(holder.binding) {
                    (root as TopNavItemView).setNavItem(toNavItem(item, holder.context))
                    (root as TopNavItemView).setOnNavClickListener(TopNavItemClickListener(holder, item))
                    h_2.i("category-${item.id}")
                }
            }

            is ToggleViewHolder -> {
                val item = getItem(position) as NavigationItem.Toggle
                with(holder.binding) {
                    // This binding is built in onCreateViewHolder around the toggleLabel TextView,
                    // and divider must resolve to that view for the cast to succeed.
                    val toggleLabel = divider as TextView
                    val textRes = if (item.expanded) R.string.show_less else R.string.show_more
                    toggleLabel.setText(textRes)
                    // compoundDrawables holds left, top, right and bottom, and only the right one
                    // is replaced. For example, an expanded toggle keeps its other drawables and
                    // gets the drop-up arrow.
                    val (leftDrawable, topDrawable, _, bottomDrawable) = toggleLabel.compoundDrawables
                    val iconRes =
                        if (item.expanded) R.drawable.ic_ds_dropup_24dp else R.drawable.ic_ds_dropdown_24dp
                    toggleLabel.setCompoundDrawablesWithIntrinsicBounds(
                        leftDrawable,
                        topDrawable,
                        ContextCompat.getDrawable(holder.context, iconRes),
                        bottomDrawable
                    )
                    // The listener captures the item from this bind, so rebinding with a new
                    // Toggle replaces it.
                    root.setOnClickListener { holder.toggleListener.onToggleClick(item) }
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<NavigationItem>() {

        /**
         * Identity is by id alone, so two items sharing an id are treated as one row that may be
         * moved or updated.
         */
        override fun areItemsTheSame(
            oldItem: NavigationItem,
            newItem: NavigationItem
        ) = oldItem.id == newItem.id

        /**
         * Content is compared by equality, so any differing field rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: NavigationItem,
            newItem: NavigationItem
        ) = newItem == oldItem
    }

    companion object {

        private const val SPANS_MULTIPLIER = 3

        /**
         * One shared callback instance serves every adapter, which works because it holds no
         * state.
         */
        val DIFF_CALLBACK = DiffCallback()
    }

    interface ToggleClickListener {

        fun onToggleClick(item: NavigationItem.Toggle)
    }

    interface NavItemClickListener {

        fun onNavItemClick(item: NavigationItem.LabeledItem)
    }

    /**
     * Sealed so the set of holder types is fixed; DividerViewHolder keeps no reference to its
     * binding.
     */
    sealed class TopNavViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class NavItemViewHolder(
        val binding: TopNavItemBinding,
        val clickListener: NavItemClickListener,
    ) : TopNavViewHolder(binding.root)

    class DividerViewHolder(
        binding: TwoViewBinding,
    ) : TopNavViewHolder(binding.root)

    class ToggleViewHolder(
        val binding: ContainerBinding,
        val toggleListener: ToggleClickListener,
    ) : TopNavViewHolder(binding.root)
}
