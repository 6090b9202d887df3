/*
 * Converts the domain announcement model into the design-system Announcement that the UI renders.
 * toUiAnnouncement is the entry point: it passes every text field through toUiTextItem and the
 * type through toUiVariant, maps icons by matching name, and can override closeability. Each
 * function is a pure conversion with no shared state, so they can be called in any order.
 */
package announcement.mapping

import cz.ixlatia.ds.components.announcement.Announcement
import cz.ixlatia.ds.components.announcement.AnnouncementAccent
import cz.ixlatia.ds.components.announcement.AnnouncementIcon
import cz.ixlatia.ds.components.announcement.TextItem
import cz.ixlatia.domain.model.announcement.Announcement as DomainAnnouncement

/**
 * When forceNotCloseable is true the result is never closeable; when false the domain closeable
 * value is passed through unchanged. The with(this) only lets members be read unqualified.
 */
internal fun DomainAnnouncement.toUiAnnouncement(forceNotCloseable: Boolean): Announcement = with(this) {
    // The id is copied as is. Title and additionalContent stay null when absent, while content is
    // always converted.
    Announcement(
        id = id,
        title = title?.toUiTextItem(),
        content = content.toUiTextItem(),
        additionalContent = additionalContent?.toUiTextItem(),
        variant = type.toUiVariant(),
        icon = when (icon) {
            // Each listed domain icon maps to the UI icon of the same name. Because of the else
            // branch, a domain icon added later still compiles but shows Unknown until a branch is
            // added here.
            DomainAnnouncement.Icon.Info -> AnnouncementIcon.Info
            DomainAnnouncement.Icon.History -> AnnouncementIcon.History
            DomainAnnouncement.Icon.BabyClub -> AnnouncementIcon.BabyClub
            DomainAnnouncement.Icon.Check -> AnnouncementIcon.Check
            DomainAnnouncement.Icon.Clock -> AnnouncementIcon.Clock
            DomainAnnouncement.Icon.DeliveryCar -> AnnouncementIcon.DeliveryCar
            DomainAnnouncement.Icon.HeartEmpty -> AnnouncementIcon.HeartEmpty
            DomainAnnouncement.Icon.HeartFilled -> AnnouncementIcon.HeartFilled
            DomainAnnouncement.Icon.Home -> AnnouncementIcon.Home
            DomainAnnouncement.Icon.HomeBig -> AnnouncementIcon.HomeBig
            DomainAnnouncement.Icon.Cross -> AnnouncementIcon.Cross
            DomainAnnouncement.Icon.Min15 -> AnnouncementIcon.Min15
            DomainAnnouncement.Icon.AlwaysFree -> AnnouncementIcon.AlwaysFree
            DomainAnnouncement.Icon.Android -> AnnouncementIcon.Android
            DomainAnnouncement.Icon.Apple -> AnnouncementIcon.Apple
            DomainAnnouncement.Icon.Baby -> AnnouncementIcon.Baby
            DomainAnnouncement.Icon.Badge -> AnnouncementIcon.Badge
            DomainAnnouncement.Icon.Bag -> AnnouncementIcon.Bag
            DomainAnnouncement.Icon.Bottles -> AnnouncementIcon.Bottles
            DomainAnnouncement.Icon.Bulb -> AnnouncementIcon.Bulb
            DomainAnnouncement.Icon.Bus -> AnnouncementIcon.Bus
            DomainAnnouncement.Icon.Car -> AnnouncementIcon.Car
            DomainAnnouncement.Icon.Cart -> AnnouncementIcon.Cart
            DomainAnnouncement.Icon.Crown -> AnnouncementIcon.Crown
            DomainAnnouncement.Icon.Chat -> AnnouncementIcon.Chat
            DomainAnnouncement.Icon.ChristmasTree -> AnnouncementIcon.ChristmasTree
            DomainAnnouncement.Icon.ChristmasTreeWithClock -> AnnouncementIcon.ChristmasTreeWithClock
            DomainAnnouncement.Icon.Hour1 -> AnnouncementIcon.Hour1
            DomainAnnouncement.Icon.HouseFilled -> AnnouncementIcon.HouseFilled
            DomainAnnouncement.Icon.MapMarker -> AnnouncementIcon.MapMarker
            DomainAnnouncement.Icon.MapMarkerFilled -> AnnouncementIcon.MapMarkerFilled
            DomainAnnouncement.Icon.Products -> AnnouncementIcon.Products
            DomainAnnouncement.Icon.Calendar -> AnnouncementIcon.Calendar
            DomainAnnouncement.Icon.Lock -> AnnouncementIcon.Lock
            else -> AnnouncementIcon.Unknown
        },
        // A forced announcement can never be closed, whatever the domain model says
        closeable = if (forceNotCloseable) false else closeable,
        button = button?.let {
            // A null button yields no button. A button whose text is null keeps its link but gets
            // a null buttonText.
            Announcement.AnnouncementButton(buttonText = it.text?.toUiTextItem(), buttonLink = it.link)
        },
    )
}

/**
 * This when has no else, so the compiler requires it to cover every TextItem subtype. A new domain
 * subtype must be mapped here before the code builds. The wrapped value is passed on unchanged.
 */
internal fun DomainAnnouncement.TextItem.toUiTextItem(): TextItem = when (this) {
    is DomainAnnouncement.TextItem.TextString -> TextItem.TextString(value)
    is DomainAnnouncement.TextItem.TextResource -> TextItem.TextResource(value)
}

/**
 * Unlike the other mappers this one is public and takes a nullable receiver. A null or unlisted
 * variant falls to Unknown, so null gives Unknown and Warning gives Warning.
 */
fun DomainAnnouncement.Variant?.toUiVariant(): AnnouncementAccent = when (this) {
    DomainAnnouncement.Variant.Informative -> AnnouncementAccent.Informative
    DomainAnnouncement.Variant.Positive -> AnnouncementAccent.Positive
    DomainAnnouncement.Variant.Warning -> AnnouncementAccent.Warning
    DomainAnnouncement.Variant.Negative -> AnnouncementAccent.Negative
    else -> AnnouncementAccent.Unknown
}
