/*
 * Bundles the slot days, announcements and optional express slot with its messages for a
 * pickup-point delivery; every field has a default.
 */
package cz.ixlatia.app.models

import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.domain.model.slots.SlotDay
import cz.ixlatia.domain.model.slots.TimeSlot

data class PickupPointTimeSlotsData(
    val type: DeliveryType = DeliveryType.PickupPoint,
    val days: List<SlotDay> = listOf(),
    val announcements: List<Announcement> = listOf(),
    val expressSlot: TimeSlot? = null,
    val expressDeliveryMessage: String? = null,
    val usualExpressTimeMessage: String? = null
) {

    /**
     * Secondary constructor omits type and passes DeliveryType.PickupPoint, so callers supplying
     * the other five values positionally cannot set a different type.
     */
    constructor(
        days: List<SlotDay>,
        announcements: List<Announcement>,
        expressSlot: TimeSlot?,
        expressDeliveryMessage: String?,
        usualExpressTimeMessage: String?
    ) : this(
        DeliveryType.PickupPoint,
        days,
        announcements,
        expressSlot,
        expressDeliveryMessage,
        usualExpressTimeMessage
    )
}
