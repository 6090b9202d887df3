/*
 * Renders the filter sheet's FilterItem list as four kinds of rows: checkbox parameters, chip tag
 * groups, titles and show more/less toggles. Each item class maps to a layout resource that
 * doubles as the view type, so getItemViewType and onCreateViewHolder must agree on the same four
 * layouts, and any other item type throws. Most row clicks become calls on the
 * FilterOptionListener given by the host, with options converted by selected() before they are
 * passed on. The list itself changes only when the host submits a new one.
 */
package cz.ixlatia.app.ui.filter

import android.view.LayoutInflater
import cz.ixlatia.app.ui.cart.adapter.CartDispatchClickListener
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.sezamo.app.R
import cz.ixlatia.common.getStringForHolder
import cz.ixlatia.common.inflateChip
import cz.ixlatia.common.setVisible
import viewbinding.AgreementBlockBinding
import viewbinding.ListItemFilterTagsGroupBinding as ContainerBinding
import viewbinding.ListItemFilterParameterBinding as SimpleRowBinding
import viewbinding.ListItemFilterTitleSubtitleBinding as TimeslotRestrictionBinding

internal class FilterAdapter(val listener: FilterOptionListener) :
    ListAdapter<FilterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = FilterDiffCallback()
    }

    /**
     * Stable ids come from FilterItem.id, so ids must be unique within a list; RecyclerView then
     * keeps each row's view tied to its item across updates.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Items match by id and are rebound only when equals reports a difference, so a changed item
     * reaches onBindViewHolder once the new list is submitted.
     */
    class FilterDiffCallback : DiffUtil.ItemCallback<FilterItem>() {
        override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun getItemId(position: Int): Long = getItem(position).id

    /**
     * The returned layout id is read back by onCreateViewHolder as the view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item: FilterItem = getItem(position)) {
            is FilterItem.Parameter -> R.layout.list_item_filter_parameter
            is FilterItem.TagsSection -> R.layout.list_item_filter_tags_group
            is FilterItem.Title -> R.layout.list_item_filter_title_subtitle
            is FilterItem.ShowMoreLess -> R.layout.list_item_filter_show_more_less

            else ->
                throw IllegalStateException("Not implemented, cannot deduce view type for position $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.list_item_filter_parameter -> ParameterViewHolder(
                SimpleRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            R.layout.list_item_filter_tags_group -> TagsViewHolder(
                ContainerBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            R.layout.list_item_filter_title_subtitle -> TitleSubtitleViewHolder(
                TimeslotRestrictionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            R.layout.list_item_filter_show_more_less -> ShowMoreLessViewHolder(
                AgreementBlockBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> throw IllegalStateException("Not implemented, cannot create view holder for view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (val item: FilterItem = getItem(position)) {
            is FilterItem.TagsSection -> {
                // Chips are rebuilt on every bind because a recycled holder may still carry
                // another group's chips. Selected options use a separate chip layout rather than a
                // checked state.
                holder as TagsViewHolder
                holder.binding.run {
                    chipGroup.removeAllViews()
                    for (option in item.options) {
                        val layoutRes =
                            if (option.isSelected) R.layout.include_chip_filter_selected
                            else R.layout.include_chip_filter_not_selected
                        chipGroup.inflateChip(layoutRes).apply {
                            text = option.title
                            setOnClickListener { listener.onSelectOption(option.selected()) }
                        }
                    }
                }
            }

            is FilterItem.Title -> {
                holder as TitleSubtitleViewHolder
                holder.binding.run {
                    title.text = item.title
                    // An empty title hides the text view; the lock icon and subtitle appear only
                    // for lockable titles.
                    title.isVisible = item.title.isNotEmpty()

                    listOf(lock, subtitle).forEach { it.setVisible(item.isLockable) }
                }
            }

            is FilterItem.Parameter -> {
                holder as ParameterViewHolder
                holder.binding.run {
                    val parameter = item.parameter
                    val isLocked = parameter.isLocked

                    val checkbox = this.checkbox as MaterialCheckBox
                    checkbox.text = parameter.title
                    // A locked, lockable parameter shows as checked even when it is not selected:
                    // isSelected false, isLockable true and isLocked true gives true.
                    checkbox.isChecked =
                        parameter.isSelected || parameter.isLockable && isLocked

                    val lock = this.lock as ImageView
                    lock.setVisible(parameter.isLockable)
                    // The icon is set even when the lock is hidden, so a recycled row never keeps
                    // the previous item's icon.
                    if (isLocked) {
                        lock.setImageResource(R.drawable.ic_ds_filter_lock_closed)
                    } else {
                        lock.setImageResource(R.drawable.ic_ds_filter_lock_opened)
                    }

                    checkbox.setOnClickListener {
                        CartDispatchClickListener(2, item, this@FilterAdapter).onClick(it)
                    }
                    // Tapping the lock asks to remove the parameter's option, converted with
                    // selected().
                    lock.setOnClickListener { listener.onRemoveOption(parameter.selected()) }
                }
            }

            is FilterItem.ShowMoreLess -> {
                holder as ShowMoreLessViewHolder
                holder.binding.run {
                    // The label names the action a tap performs. The click passes the opposite of
                    // the current isExpanded, so an expanded group reports false.
                    text.text = holder.getStringForHolder(
                        if (item.isExpanded) R.string.filter_show_less
                        else R.string.filter_show_more
                    )
                    text.setOnClickListener { listener.onShowMoreLessClick(item.filterGroupId, item.isExpanded.not()) }
                }
            }
        }
    }


    /**
     * Each holder keeps its binding so onBindViewHolder can reach the views after casting; the
     * root view differs per layout.
     */
    private inner class ShowMoreLessViewHolder(val binding: AgreementBlockBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class ParameterViewHolder(val binding: SimpleRowBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    private inner class TagsViewHolder(val binding: ContainerBinding) :
        RecyclerView.ViewHolder(binding.primaryContainer)

    private inner class TitleSubtitleViewHolder(val binding: TimeslotRestrictionBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/** The domain option that the view model's filter state holds for this row's option. */
private fun FilterOption.selected() = cz.ixlatia.domain.model.FilterSelectedOption(title, key, value, false)
