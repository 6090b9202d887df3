package cz.ixlatia.app.ui.order

import android.view.View
import announcement.mapping.toUiAnnouncement
import app.checkout.model.PackagingSection as PackagingSectionModel

/**
 * Fills the expanded section's type list from the review (with the chosen type checked) and shows
 * the section's announcement when it has one.
 */
class PackagingSelectionHandler(private val holder: PackagingSection.ExpandedPackagingHolder) : (Any?) -> Unit {
    override fun invoke(section: Any?) {
        section as PackagingSectionModel
        holder.itemsAdapter.submit(section.availableTypes.orEmpty(), section.selectedPackaging)
        holder.binding.announcementView.announcement = section.announcement?.toUiAnnouncement(false)
        holder.binding.announcementView.visibility = if (section.announcement == null) View.GONE else View.VISIBLE
    }
}
