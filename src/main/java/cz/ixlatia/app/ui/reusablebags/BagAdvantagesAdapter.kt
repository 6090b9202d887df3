/*
 * Shows a list of Placeholder.Text items as numbered rows, each with a 1-based number and the
 * item's text. ListAdapter diffs each submitted list with DIFF_CALLBACK, so only rows that changed
 * are rebound.
 */
package cz.ixlatia.app.ui.reusablebags

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cz.ixlatia.app.models.placeholder.Placeholder

import viewbinding.ListItemReusableBagAdvantageBinding

class BagAdvantagesAdapter : ListAdapter<Placeholder.Text, BagAdvantagesAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemReusableBagAdvantageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            // The number comes from the adapter position, not from the item, so the first row
            // reads "1." and the third reads "3.".
            number.text = "${position + 1}."
            value.text = getItem(position).text
        }
    }

    inner class ViewHolder(val binding: ListItemReusableBagAdvantageBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Placeholder.Text>() {

            override fun areItemsTheSame(
                oldItem: Placeholder.Text,
                newItem: Placeholder.Text
            ): Boolean {
                // Rows count as the same item only when the whole objects are equal.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Placeholder.Text,
                newItem: Placeholder.Text
            ): Boolean {
                // Equal items are checked again by text only, to decide whether the row must be
                // rebound.
                return oldItem.text == newItem.text
            }
        }
    }
}
