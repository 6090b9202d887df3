/*
 * Tells DiffUtil how complaint list rows compare.
 */
package app.complaint

import androidx.recyclerview.widget.DiffUtil

object ComplaintItemDiffCallback : DiffUtil.ItemCallback<ComplaintListItem>() {

    override fun areItemsTheSame(oldItem: ComplaintListItem, newItem: ComplaintListItem): Boolean {
        // Every old/new pair counts as the same item, so only areContentsTheSame decides the
        // differences.
        return true
    }

    override fun areContentsTheSame(
        oldItem: ComplaintListItem,
        newItem: ComplaintListItem
    ): Boolean {
        return oldItem == newItem
    }
}
