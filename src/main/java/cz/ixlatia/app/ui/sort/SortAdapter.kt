/*
 * Shows SortItem rows in a RecyclerView, each row's root view labelled by its sort and checked
 * when selected. A tap only reports the row's sort to the listener, and the checked state changes
 * only when a new list is submitted and diffed through the callback below.
 */
package cz.ixlatia.app.ui.sort

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.category.getLabelResId
import viewbinding.ListItemSortBinding

class SortAdapter(private val listener: SortSelectionListener) :
    ListAdapter<SortItem, SortAdapter.ViewHolder>(diffCallback) {

    inner class ViewHolder(val binding: ListItemSortBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).itemId

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.binding.root.setText(item.sort.getLabelResId())
            holder.binding.root.isChecked = item.isSelected
            // Set again on every bind so that a recycled holder reports its current item's sort.
            holder.binding.root.setOnClickListener { listener.onSortSelected(item.sort) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemSortBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SortItem>() {

            override fun areItemsTheSame(oldItem: SortItem, newItem: SortItem): Boolean =
                oldItem.itemId == newItem.itemId

            // Data-class equality covers both sort and isSelected, so selecting B instead of A
            // rebinds both rows.
            override fun areContentsTheSame(oldItem: SortItem, newItem: SortItem): Boolean =
                oldItem == newItem
        }
    }
}
