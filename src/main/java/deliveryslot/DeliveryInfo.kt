package deliveryslot

import app.delivery.vo.DeliveryMessageVo
import cz.ixlatia.domain.model.announcement.Announcement

/**
 * What the homepage shows about the user's next delivery: the reserved window (or an inactive
 * placeholder), the delivery message, the avatar, the default address and an announcement.
 */
data class DeliveryInfo(
    val timeSlotReservation: TimeSlotReservation,
    val deliveryMessageVo: DeliveryMessageVo,
    val avatarUrl: String,
    val currentDeliveryAddress: String?,
    val homeAnnouncement: Announcement?
)
