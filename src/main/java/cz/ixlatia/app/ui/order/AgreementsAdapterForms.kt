package cz.ixlatia.app.ui.order

import app.agreement.model.AgreementBlockVo
import cz.ixlatia.ds.components.announcement.Announcement
import cz.ixlatia.ds.components.announcement.AnnouncementView

/** A section's agreement blocks, as the review's observer hands them on: their rows, in order. */
fun AgreementsAdapter.submitList(blocks: List<AgreementBlockVo>) = submitList(blocks.flatMap { it.blocks })

/** Shows [announcement] in the view, in the call form of the agreements adapter. */
fun AnnouncementView.setAnnouncement(announcement: Announcement?) {
    this.announcement = announcement
}
