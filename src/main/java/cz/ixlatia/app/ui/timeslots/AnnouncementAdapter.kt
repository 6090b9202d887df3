/*
 * Shows a list of Announcement models in a RecyclerView. Lists given to the adapter are diffed
 * with AnnouncementDiffCallback. Each row is inflated from the home announcement layout into an
 * AnnouncementViewHolder that shares the single listener. At bind time each model is converted
 * into its UI form.
 */
package cz.ixlatia.app.ui.timeslots

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import announcement.AnnouncementViewHolder
import announcement.mapping.toUiAnnouncement
import com.sezamo.app.R
import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.ds.components.announcement.AnnouncementView

internal class AnnouncementAdapter(private val listener: AnnouncementView.AnnouncementActionListener) :
    ListAdapter<Announcement, AnnouncementViewHolder>(DIFF_CALLBACK) {

    /**
     * Casts the holder's announcementView to AnnouncementView, so a layout that puts another view
     * type there throws ClassCastException. Every row is converted with toUiAnnouncement(false).
     */
    override fun onBindViewHolder(holder: AnnouncementViewHolder, position: Int) {
        val announcement = getItem(position)
        (holder.binding.announcementView as AnnouncementView).announcement =
            announcement?.toUiAnnouncement(false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AnnouncementViewHolder =
        AnnouncementViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_home_announcement,
                parent,
                false
            ),
            listener
        )

    private class AnnouncementDiffCallback : DiffUtil.ItemCallback<Announcement>() {
        // Row identity is itemId alone. An item that keeps its itemId but changes other fields is
        // updated in place, not removed and re-added.
        override fun areItemsTheSame(oldItem: Announcement, newItem: Announcement): Boolean =
            oldItem.itemId == newItem.itemId

        // Uses equals to decide whether a row with the same itemId needs rebinding.
        override fun areContentsTheSame(oldItem: Announcement, newItem: Announcement): Boolean =
            oldItem == newItem
    }

    /**
     * One stateless callback instance is shared by every adapter.
     */
    companion object {
        private val DIFF_CALLBACK = AnnouncementDiffCallback()
    }
}
