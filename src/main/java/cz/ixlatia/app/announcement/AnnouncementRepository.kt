package cz.ixlatia.app.announcement

/** The closed-announcement store that AnnouncementDefinition builds. */
typealias AnnouncementRepository = AnnouncementSupport
