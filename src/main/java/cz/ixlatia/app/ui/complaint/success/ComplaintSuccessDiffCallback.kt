package cz.ixlatia.app.ui.complaint.success

import androidx.recyclerview.widget.DiffUtil
import app.complaint.model.StableIdProvider

/**
 * Rows count as the same when their ids match and as unchanged only when the items are equal, so
 * an item with a changed id is removed and inserted rather than updated.
 */
object ComplaintSuccessDiffCallback : DiffUtil.ItemCallback<StableIdProvider>() {
    override fun areItemsTheSame(oldItem: StableIdProvider, newItem: StableIdProvider) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: StableIdProvider, newItem: StableIdProvider) =
        newItem == oldItem
}
