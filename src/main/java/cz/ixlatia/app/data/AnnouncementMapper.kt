/*
 * Converts announcement DTOs from the API into domain announcements. toAnnouncements walks the
 * list and passes each DTO its index, which toAnnouncement stores as the position. toAnnouncement
 * wraps the texts, maps the icon through a fixed table and hands the type to toVariant. Missing
 * optional inputs fall back to defaults instead of failing: a null list, icon or type yields an
 * empty list, the Unknown icon or the Informative variant. No state is shared between calls.
 */
package cz.ixlatia.app.data

import cz.ixlatia.api.dto.response.announcement.AnnouncementDto
import cz.ixlatia.api.dto.response.announcement.IconDto
import cz.ixlatia.api.dto.response.announcement.TypeDto
import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.domain.model.announcement.AnnouncementImpl

/**
 * Only content is defaulted to an empty string when null; title and additionalContent are wrapped
 * as they arrive, and a button is built only when the DTO has one.
 */
fun AnnouncementDto.toAnnouncement(position: Int): AnnouncementImpl {
	return AnnouncementImpl(
		id,
		Announcement.TextItem.TextString(title),
		Announcement.TextItem.TextString(content ?: ""),
		Announcement.TextItem.TextString(additionalContent),
		icon?.let {
			// Any icon value not listed here reaches the else branch and becomes Unknown, the same
			// result as a null icon.
			when (it) {
				IconDto.Info -> Announcement.Icon.Info
				IconDto.History -> Announcement.Icon.History
				IconDto.BabyClub -> Announcement.Icon.BabyClub
				IconDto.Check -> Announcement.Icon.Check
				IconDto.Clock -> Announcement.Icon.Clock
				IconDto.DeliveryCar -> Announcement.Icon.DeliveryCar
				IconDto.HeartEmpty -> Announcement.Icon.HeartEmpty
				IconDto.HeartFilled -> Announcement.Icon.HeartFilled
				IconDto.Home -> Announcement.Icon.Home
				IconDto.HomeBig -> Announcement.Icon.HomeBig
				IconDto.Cross -> Announcement.Icon.Cross
				IconDto.Min15 -> Announcement.Icon.Min15
				IconDto.AlwaysFree -> Announcement.Icon.AlwaysFree
				IconDto.Android -> Announcement.Icon.Android
				IconDto.Apple -> Announcement.Icon.Apple
				IconDto.Baby -> Announcement.Icon.Baby
				IconDto.Badge -> Announcement.Icon.Badge
				IconDto.Bag -> Announcement.Icon.Bag
				IconDto.Bottles -> Announcement.Icon.Bottles
				IconDto.Bulb -> Announcement.Icon.Bulb
				IconDto.Bus -> Announcement.Icon.Bus
				IconDto.Car -> Announcement.Icon.Car
				IconDto.Cart -> Announcement.Icon.Cart
				IconDto.Crown -> Announcement.Icon.Crown
				IconDto.Chat -> Announcement.Icon.Chat
				IconDto.ChristmasTree -> Announcement.Icon.ChristmasTree
				IconDto.ChristmasTreeWithClock -> Announcement.Icon.ChristmasTreeWithClock
				IconDto.Hour1 -> Announcement.Icon.Hour1
				IconDto.HouseFilled -> Announcement.Icon.HouseFilled
				IconDto.MapMarkerFilled -> Announcement.Icon.MapMarkerFilled
				IconDto.MapMarker -> Announcement.Icon.MapMarker
				IconDto.Frozen -> Announcement.Icon.Frozen
				// Both van icons map onto DeliveryCar, so after mapping they cannot be told apart
				// from DeliveryCar itself.
				IconDto.VanSpeed -> Announcement.Icon.DeliveryCar
				IconDto.VanSpeedPoint -> Announcement.Icon.DeliveryCar
				IconDto.Products -> Announcement.Icon.Products
				IconDto.Lock -> Announcement.Icon.Lock
				else -> Announcement.Icon.Unknown
			}
		} ?: Announcement.Icon.Unknown,
		toVariant(type),
		closeable,
		position,
		button?.let { Announcement.AnnouncementButton(Announcement.TextItem.TextString(it.text), it.link) }
	)
}

/**
 * A null list gives an empty list; otherwise positions follow input order, so the third DTO gets
 * position 2.
 */
fun toAnnouncements(announcementsDto: List<AnnouncementDto>?): List<Announcement> {
	return announcementsDto?.mapIndexed { index, dto -> dto.toAnnouncement(index) }.orEmpty()
}

/**
 * A null type defaults to Informative, the same variant that TypeDto.Informative produces.
 */
fun toVariant(dto: TypeDto?): Announcement.Variant {
	return dto?.let {
		when (it) {
			TypeDto.Informative -> Announcement.Variant.Informative
			TypeDto.Positive -> Announcement.Variant.Positive
			TypeDto.Warning -> Announcement.Variant.Warning
			TypeDto.Negative -> Announcement.Variant.Negative
		}
	} ?: Announcement.Variant.Informative
}
