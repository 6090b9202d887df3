package announcement

import announcement.mapping.toUiVariant
import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.ds.components.announcement.AnnouncementAccent

/** A domain announcement's variant as its accent on screen, in the call form of the agreements mapper. */
fun toUiVariant(type: Announcement.Variant?): AnnouncementAccent = type.toUiVariant()
