/*
 * Maps domain time-slot data into selection and delivery models. toTimeSlotData converts one slot
 * into the selection model, and toReservationState copies a user's reservation detail into a
 * reservation state. createReservationItem combines that reservation state with the message,
 * avatar, address and announcement into DeliveryInfo, and substitutes placeholders for inputs that
 * are missing.
 */
package slots.mapping

import app.delivery.vo.DeliveryMessageVo
import app.order.options.SelectedTimeSlot
import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.domain.model.slots.SlotType
import cz.ixlatia.domain.model.slots.TimeSlot
import cz.ixlatia.domain.model.slots.UserTimeSlotReservation
import deliveryslot.DeliveryInfo
import deliveryslot.TimeSlotReservation
import deliveryslot.TimeSlotWindow
import java.util.Date

/**
 * The fifth SelectedTimeSlot argument is always an empty string here.
 */
fun TimeSlot.toTimeSlotData() = SelectedTimeSlot(
    id,
    start,
    end,
    type,
    "",
    price
)

@Suppress("LongParameterList")
fun createReservationItem(
    currentUserReservation: UserTimeSlotReservation?,
    currentDeliveryMessage: DeliveryMessageVo?,
    userAvatarUrl: String?,
    defaultAddress: String?,
    announcement: Announcement?
): DeliveryInfo {
    // With no reservation, the fallback is inactive, not enabled for the user and not new for
    // premium. It has an UNKNOWN slot type and an empty formatted date, and its start, end and
    // validity are all set to the time of the call.
    val reservationState = currentUserReservation?.toReservationState() ?: TimeSlotReservation(
        active = false,
        timeSlotWindow = TimeSlotWindow(SlotType.UNKNOWN, Date(), Date(), "", Date()),
        enabledForUser = false,
        newForPremium = false
    )
    // A missing delivery message becomes the default message and a null avatar URL becomes an
    // empty string, while the address and announcement stay nullable.
    return DeliveryInfo(
        timeSlotReservation = reservationState,
        deliveryMessageVo = currentDeliveryMessage ?: DeliveryMessageVo.DefaultDeliveryMessageVo(),
        avatarUrl = userAvatarUrl.orEmpty(),
        currentDeliveryAddress = defaultAddress,
        homeAnnouncement = announcement
    )
}

fun UserTimeSlotReservation.toReservationState(): TimeSlotReservation {
    val slot = userTimeSlotReservationDetail
    // run lets the detail's fields be read without qualification; since, till, dayAndTimeWindow
    // and subOrderValidTill become start, end, formattedDate and validTill.
    val timeSlotWindow = slot.run {
        TimeSlotWindow(
            slotType = slotType,
            start = since,
            end = till,
            formattedDate = dayAndTimeWindow,
            validTill = subOrderValidTill
        )
    }
    return TimeSlotReservation(
        active = active,
        timeSlotWindow = timeSlotWindow,
        enabledForUser = enabledForUser,
        newForPremium = newForPremium
    )
}
