/*
 * Shows selectable quantities as RecyclerView rows, each with its number and a tick when selected.
 * Tapping a row passes that row's QuantityVo to the function given to the constructor. DiffUtil
 * treats rows with the same quantity as the same item and rebinds a row when its selected flag
 * changes.
 */
package app.productdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ListItemProductQuantitySelectionBinding
import cz.ixlatia.app.ui.quantity.QuantityVo
import cz.ixlatia.app.ui.quantity.SelectQuantityFunction

class QuantityAdapter(selectQuantity: SelectQuantityFunction) :
    ListAdapter<QuantityVo, QuantityAdapter.QuantityViewHolder>(DIFF_CALLBACK) {

    /**
     * Kept as a plain function type and called from each row's click listener.
     */
    private val onItemClick: (QuantityVo) -> Unit = selectQuantity



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QuantityViewHolder(
        ListItemProductQuantitySelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: QuantityViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.x.run {
                quantityText.text = item.quantity.toString()
                selectedIcon.isVisible = item.selected
            }

            // The listener is set on every bind so it captures this position's current item; a
            // recycled row would otherwise report the item it showed before.
            holder.x.root.setOnClickListener { onItemClick(item) }
        }
    }

    inner class QuantityViewHolder(val x: ListItemProductQuantitySelectionBinding) :
        RecyclerView.ViewHolder(x.root)

    private class QuantityDiffCallback : DiffUtil.ItemCallback<QuantityVo>() {
        /**
         * quantity alone identifies a row, so two entries with equal quantity count as the same
         * item.
         */
        override fun areItemsTheSame(old: QuantityVo, new: QuantityVo): Boolean =
            old.quantity == new.quantity

        override fun areContentsTheSame(oldItem: QuantityVo, newItem: QuantityVo): Boolean =
            oldItem.quantity == newItem.quantity && oldItem.selected == newItem.selected
    }

    companion object {
        private val DIFF_CALLBACK = QuantityDiffCallback()
    }

}
