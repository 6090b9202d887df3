package cz.ixlatia.app.ui.order

import android.view.View
import announcement.mapping.toUiAnnouncement
import app.checkout.model.PackagingSection as PackagingSectionModel

/**
 * Shows the review's packaging in the collapsed section: the chosen type's title (else the
 * section's summary) and the section's announcement when it has one.
 */
class PackagingAnnouncementHandler(private val holder: PackagingSection.CollapsedPackagingHolder) : (Any?) -> Unit {
    override fun invoke(section: Any?) {
        section as PackagingSectionModel
        val title = section.availableTypes?.firstOrNull { it.type == section.selectedPackaging }?.title
        holder.setText(title ?: section.summary)
        holder.binding.announcementView.announcement = section.announcement?.toUiAnnouncement(false)
        holder.binding.announcementView.visibility = if (section.announcement == null) View.GONE else View.VISIBLE
        holder.binding.tipBinding.tipContainer.visibility = View.GONE
    }
}
