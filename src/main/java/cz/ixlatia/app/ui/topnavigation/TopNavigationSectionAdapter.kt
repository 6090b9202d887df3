/*
 * Renders the navigation list as sections, each with its own nested grid adapter, and shows a
 * shimmer row for the show-more marker. Each section's expanded flag lives in the shared
 * NavStateHolder map under the section id as a string: binding reads it (defaulting to collapsed),
 * a toggle writes it at once, and recycling writes it again. An expandable section with more items
 * than the grid's span count shows a toggle. While collapsed it shows only spanCount - 1 items
 * before the toggle; while expanded it shows all items plus the toggle.
 */
package cz.ixlatia.app.ui.topnavigation

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.core.h_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.common.context
import app.ui.binding4.ShimmerBinding
import app.ui.binding4.TopNavigationSectionBinding
import app.navigation.NavigationItem
import app.navigation.NavigationListItem

/**
 * Adapter items hierarchy:
 *
 * TopNavigationSectionAdapter
 *      SectionHolder  <- NavigationListItem.Section
 *          TopNavigationAdapter  <- List<NavigationItem>
 *
 */
internal class TopNavigationSectionAdapter(
    private val onItemClickListener: TopNavigationAdapter.NavItemClickListener,
    private val navStateHolder: NavStateHolder?,
) : ListAdapter<NavigationListItem, TopNavigationSectionAdapter.SectionHolderBase>(DIFF_CALLBACK) {
    init {
        // Ids come from NavigationListItem.id, so ids must be unique across sections and the
        // show-more marker.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).id

    /**
     * The layout resource id doubles as the view type, and onCreateViewHolder maps it back to a
     * holder class.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is NavigationListItem.Section -> R.layout.list_item_top_navigation_section
            is NavigationListItem.ShowMoreMarker -> R.layout.list_item_top_navigation_loading
        }

    override fun onBindViewHolder(
        holder: SectionHolderBase,
        position: Int,
    ) {
        val item = getItem(position)
        if (holder is SectionHolder) {
            // A SectionHolder is created only for the section layout type, so the item at this
            // position is a Section.
            item as NavigationListItem.Section
            // Looked up with the same string key the holder keeps as boundKey, so the writes made
            // on toggle and recycle are the entries read here.
            val savedState = navStateHolder?.savedStates?.get(item.id.toString())

            h_2.i("categories-section-${holder.itemId}")
            holder.section = item
            holder.boundKey = item.id.toString()

            // Reset first because holders are reused. Without this, a reused holder would carry
            // the previous section's flag into a section that has no saved state.
            holder.expanded = false
            if (savedState is SectionHolder.SectionVHState) {
                holder.expanded = savedState.expanded
            }

            val section = holder.section
            // Example: with spanCount 4, an expandable section of 6 items gets hasMore true. A
            // section of 4 items, or one that is not expandable, gets false and shows every item
            // with no toggle.
            holder.hasMore =
                section != null && section.items.size > holder.categoryAdapter.spanCount && section.expandable
            // Relies on section, hasMore and expanded all being set above.
            holder.submitItems()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SectionHolderBase =
        when (viewType) {
            // Every section holder gets the same click listener and state holder.
            R.layout.list_item_top_navigation_section -> SectionHolder.create(parent, onItemClickListener, navStateHolder)
            R.layout.list_item_top_navigation_loading -> LoadingHolder.create(parent)
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }

    override fun onViewRecycled(holder: SectionHolderBase) {
        // LoadingHolder never gets a boundKey, so it returns here. A section holder stores its
        // current state under the key it was last bound to.
        val boundKey = holder.boundKey ?: return
        if (navStateHolder != null) {
            val state = holder.saveState()
            if (state != null) {
                navStateHolder.savedStates[boundKey] = state
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<NavigationListItem>() {
        override fun areItemsTheSame(
            oldItem: NavigationListItem,
            newItem: NavigationListItem,
        ): Boolean = oldItem.id == newItem.id

        /**
         * Compared with equals, so a section whose id is unchanged but whose data differs is
         * rebound.
         */
        override fun areContentsTheSame(
            oldItem: NavigationListItem,
            newItem: NavigationListItem,
        ): Boolean = newItem == oldItem
    }

    class LoadingHolder(
        binding: ShimmerBinding,
    ) : SectionHolderBase(binding.view) {
        /**
         * Has no state to keep, so recycling stores nothing for it.
         */
        override fun saveState() = null

        companion object {
            fun create(parent: ViewGroup): LoadingHolder {
                val binding = ShimmerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LoadingHolder(binding)
            }
        }
    }

    abstract class SectionHolderBase(
        parent: ViewGroup,
    ) : RecyclerView.ViewHolder(parent) {
        /**
         * Key of the section last bound, set in onBindViewHolder. It is null until the holder's
         * first section bind.
         */
        var boundKey: String? = null

        abstract fun saveState(): Parcelable?
    }

    class SectionHolder(
        val binding: TopNavigationSectionBinding,
        itemClickListener: TopNavigationAdapter.NavItemClickListener,
        navStateHolder: NavStateHolder?,
    ) : SectionHolderBase(binding.root) {
        /**
         * Its spanCount comes from an integer resource and also sets the collapse threshold used
         * by hasMore and submitItems.
         */
        val categoryAdapter = TopNavigationAdapter(
            spanCount = context.resources.getInteger(R.integer.top_category_span_count),
            clickListener = itemClickListener,
            toggleListener = object : TopNavigationAdapter.ToggleClickListener {
                override fun onToggleClick(item: NavigationItem.Toggle) {
                    // Inverts the toggle's own flag, which submitItems took from expanded.
                    expanded = !item.expanded

                    // Stores the new state right away, so it is kept even if the holder is never
                    // recycled before the fragment saves.
                    boundKey?.let { savedStateKey ->
                        navStateHolder?.savedStates?.set(savedStateKey, saveState())
                    }

                    submitItems()
                }
            },
        )

        var section: NavigationListItem.Section? = null
        var hasMore = false

        var expanded = false

        init {
            binding.items.adapter = categoryAdapter
        }

        override fun saveState() = SectionVHState(expanded)

        /**
         * With no section bound, the grid gets an empty list.
         */
        fun submitItems() {
            section?.let {
                val items = when {
                    // Example: spanCount 4 with 6 items shows items 0 to 2, and the toggle fills
                    // the fourth cell. hasMore ensures the section has more than spanCount items,
                    // so the range always fits.
                    hasMore && !expanded -> it.items.subList(0, categoryAdapter.spanCount - 1)
                    else -> it.items
                }

                val finalItems =
                    when {
                        // The toggle carries the section id and the current expanded flag, which
                        // onToggleClick inverts.
                        hasMore -> items + NavigationItem.Toggle(it.id, expanded)
                        else -> items
                    }

                categoryAdapter.submitList(finalItems)
            } ?: categoryAdapter.submitList(emptyList())
        }

        /**
         * Holds only the expanded flag, written to the parcel as one byte.
         */
        class SectionVHState(
            val expanded: Boolean,
        ) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) = with(dest) {
                writeByte(if (expanded) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SectionVHState> = object : Parcelable.Creator<SectionVHState> {
                    // Any non-zero byte reads back as expanded, which matches the 1 or 0 written
                    // above.
                    override fun createFromParcel(parcel: Parcel) = SectionVHState(parcel.readByte() != 0.toByte())

                    override fun newArray(size: Int): Array<SectionVHState?> = arrayOfNulls(size)
                }
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onItemClickListener: TopNavigationAdapter.NavItemClickListener,
                navStateHolder: NavStateHolder?,
            ): SectionHolder {
                val binding = TopNavigationSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SectionHolder(binding, onItemClickListener, navStateHolder)
            }
        }
    }

    companion object {
        /**
         * One callback instance is shared by every adapter instance.
         */
        val DIFF_CALLBACK = DiffCallback()
    }
}
