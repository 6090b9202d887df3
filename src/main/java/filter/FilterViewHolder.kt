package filter

import android.content.Context
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import androidx.compose.animation.core.h_2
import cz.ixlatia.common.inflateChip
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.category.getLabelResId
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.sezamo.app.R
import cz.ixlatia.app.ui.categories.FilterListener
import cz.ixlatia.framework.base.BaseListAdapter
import app.ui.binding4.EcoBinding
import app.filter.FilterItem
import app.viewholder.StatefulViewHolder

// Filtry/Razeni
class FilterViewHolder(
        private val binding: EcoBinding,
        stateManager: BaseListAdapter.StateCache,
        private val filterClickListener: FilterListener,
        private val idPrefix: String
) : StatefulViewHolder(binding.root, stateManager) {

    /**
     * Rebuilds the whole chip row on every bind, in a fixed order: category, filter, locked
     * filters, selected options, then sort.
     */
    fun bind(item: FilterItem) {
        // The holder is recycled, so chips from the previous item must go or they would pile up.
        binding.chipAttributes.removeAllViews()

        if (item.hasCategory) {
            val section = binding.chipAttributes.inflateChip(R.layout.include_chip_filter_sort_not_selected)
            h_2.i("${idPrefix}CategoryButton")
            section.setText(R.string.category_default_title)
            section.chipIcon = ContextCompat.getDrawable(section.context, R.drawable.ic_ds_category_16)
            section.setOnClickListener { filterClickListener.onFilterDismiss() }
        }
        if (item.hasFilter) {
            val filter = binding.chipAttributes.inflateChip(R.layout.include_chip_filter_sort_not_selected)
            h_2.i("${idPrefix}FilterButton")
            filter.setText(R.string.filter_title)
            filter.chipIcon = ContextCompat.getDrawable(filter.context, R.drawable.ic_ds_filter_16)
            filter.setOnClickListener { filterClickListener.onFilterApply() }

            // Locked and selected chips appear only when showFilter is set, right after the filter
            // chip.
            item.filterSettings.lockedFilters
                    .forEach {
                        val lock = binding.chipAttributes.inflateChip(R.layout.include_chip_filter_locked)
                        h_2.i("${idPrefix}LockedFilterButton")
                        lock.text = it.title
                        lock.isCloseIconVisible = true
                        lock.closeIcon =
                                ContextCompat.getDrawable(
                                        lock.context,
                                        R.drawable.ic_ds_lock_16,
                                )
                        // A locked filter cannot be removed from here; tapping it opens the filter
                        // screen just like the filter chip.
                        lock.setOnClickListener { filterClickListener.onFilterApply() }
                    }

            // Selected options reuse the locked-chip layout but show a close icon, and tapping
            // removes that single option by its id.
            item.filterSettings.selectedOptions
                    .forEach { option ->
                        val chip: Chip = binding.chipAttributes.inflateChip(R.layout.include_chip_filter_locked)
                        h_2.i("${idPrefix}SelectedFilterButton")
                        chip.text = option.title
                        chip.isCloseIconVisible = true
                        chip.closeIcon =
                                ContextCompat.getDrawable(
                                        chip.context,
                                        R.drawable.ic_ds_close_16,
                                )
                        chip.setOnClickListener { filterClickListener.onFilterSelected(option) }
                    }
        }
        if (item.hasSort) {
            // When the current sort equals the default, the chip keeps the unselected look and the
            // generic sort title. Otherwise it uses the selected look and the active sort's label.
            val isDefault = item.selectedSort == item.defaultSort
            val layoutId = when {
                isDefault -> R.layout.include_chip_filter_sort_not_selected
                else -> R.layout.include_chip_filter_sort_selected
            }
            val labelId = item.selectedSort.getLabelResId()
            val title = when {
                isDefault -> R.string.dialog_sort_title
                else -> labelId
            }
            val section = binding.chipAttributes.inflateChip(layoutId)
            // The suffix tells the default sort chip ("Default") apart from a non-default one
            // ("Active").
            h_2.i("${idPrefix}SortButton${if (isDefault) "Default" else "Active"}")
            section.setText(title)
            section.chipIcon = ContextCompat.getDrawable(section.context, R.drawable.ic_ds_sort_16)
            section.setOnClickListener { filterClickListener.onFilterReset() }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        fun create(
                context: Context,
                parent: RecyclerView,
                stateManager: BaseListAdapter.StateCache,
                filterClickListener: FilterListener,
                idPrefix: String
        ): FilterViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val view = LayoutInflater.from(context).inflate(R.layout.list_item_filter, parent, false)
            // id reported when a required child view is missing
            var missingId = R.id.chipAttributes
            val chipAttributes = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chipAttributes)
            if (chipAttributes != null) {
                // missingId is advanced before each lookup, so the exception names the first child
                // view that is absent.
                missingId = R.id.chipsScrollView
                val chipsScrollView = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.chipsScrollView)
                if (chipsScrollView != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    val root = view as ConstraintLayout
                    return FilterViewHolder(
                            EcoBinding(root, chipAttributes, chipsScrollView, root),
                            stateManager,
                            filterClickListener,
                            idPrefix
                    )
                }
            }
            // Reached only when one of the two child views is missing.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
