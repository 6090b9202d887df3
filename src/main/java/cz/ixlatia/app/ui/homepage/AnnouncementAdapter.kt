/*
 * Shows a list of Announcement items as flexbox-sized cards, converting each to its UI form at
 * bind time and giving every card the same click callbacks. onCreateViewHolder always builds an
 * AnnouncementViewHolder, which onBindViewHolder casts and fills, and the shared
 * AnnouncementDiffCallback decides which rows change when a new list is submitted.
 */
package cz.ixlatia.app.ui.homepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import cz.ixlatia.domain.model.announcement.Announcement
import databinding.ListItemHomepageSingleAnnouncementBinding
import announcement.mapping.toUiAnnouncement

internal class AnnouncementAdapter(listener: HomepageView) :
    ListAdapter<Announcement, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The HomepageView passed in is kept only as AnnouncementDetailCallbacks, so the adapter can
     * reach nothing else of the view.
     */
    private val listener: AnnouncementDetailCallbacks = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemHomepageSingleAnnouncementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnnouncementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AnnouncementViewHolder
        val announcement = getItem(position)
        // All three properties are set on every bind because holders are recycled, so nothing from
        // a previously shown announcement survives.
        holder.binding.announcement.expendable = false
        holder.binding.announcement.announcement = announcement.toUiAnnouncement(forceNotCloseable = true)
        holder.binding.announcement.announcementClickListener = this.listener
    }

    internal class AnnouncementViewHolder(val binding: ListItemHomepageSingleAnnouncementBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // These params come from inflating against the parent, and when they are not flexbox
            // params the block is skipped and the inflated sizing stays. Otherwise a card takes
            // 85% of its line, e.g. 340 px of a 400 px line, and does not grow into leftover
            // space.
            val layoutParams = binding.root.layoutParams
            // Configure how the item sizes inside a flexbox layout
            (layoutParams as? FlexboxLayoutManager.LayoutParams)?.apply {
                flexGrow = 0.0f
                alignSelf = 0
                flexBasisPercent = 0.85f
            }
        }
    }

    private class AnnouncementDiffCallback : DiffUtil.ItemCallback<Announcement>() {
        /**
         * Rows match by id, so an announcement with changed fields but the same id is rebound in
         * place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: Announcement, newItem: Announcement) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Announcement, newItem: Announcement) = oldItem == newItem
    }

    companion object {
        private val diffCallback = AnnouncementDiffCallback()
    }
}
