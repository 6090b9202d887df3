/*
 * Shows each ChefFilter as a row holding one DropdownView and feeds each choice into a
 * FilterApplyListener built with this adapter and that row's filter. The filter's options become
 * DropdownData pairs of slug and name, its selected value is preselected, and its name becomes the
 * placeholder. List updates go through FilterDiffCallback.
 */
package cz.ixlatia.chef.ui.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dropdown.DropdownData
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sezamo.app.R
import cz.ixlatia.domain.model.chef.ChefFilter
import cz.ixlatia.ds.components.dropdown.DropdownView
import databinding.ListItemChefFilterBinding

class FilterAdapter(
    val listener: FilterResultListener
) : ListAdapter<ChefFilter, RecyclerView.ViewHolder>(FilterDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_chef_filter, parent, false)
        // Throws with the resource name when the row layout lacks the dropdown.
        val dropdown = ViewBindings.findChildViewById<DropdownView>(view, R.id.dropdown)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dropdown))
        val binding = ListItemChefFilterBinding(view as ConstraintLayout, dropdown)
        return (FilterViewHolder(binding))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only creates FilterViewHolder instances.
        val holder = (holder as FilterViewHolder)
        holder.binding.apply {
            // Every property is set again on each bind because holders are recycled, so a reused
            // row would otherwise keep another filter's listener, items or selection.
            dropdown.listener = FilterApplyListener(this@FilterAdapter, item)
            dropdown.items = item.options.map { DropdownData(it.slug, it.name) }
            dropdown.selectedItem = item.selectedValue?.let { DropdownData(it.slug, it.name) }
            dropdown.placeholder = item.name
            // Called after all properties are set, so the dropdown redraws once with the new
            // state.
            dropdown.refreshAppearance()
        }
    }

    private inner class FilterViewHolder(val binding: ListItemChefFilterBinding) : RecyclerView.ViewHolder(binding.root)
}
