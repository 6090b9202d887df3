package cz.ixlatia.app.ui.homepage

import cz.ixlatia.app.ui.common.UserDeliveryInfoView
import deliveryslot.DeliveryInfo

/**
 * Shows the user's delivery info in the homepage header: the delivery message's address, the next
 * delivery, the reserved window and how long it holds, and the avatar with the user's name.
 */
class UserDeliveryDataObserver(private val fragment: HomepageFragment) : (DeliveryInfo) -> Unit {
    override fun invoke(info: DeliveryInfo) {
        val reservation = info.timeSlotReservation
        fragment.binding.collapsingLayout.scrollable.timeSlots.model = UserDeliveryInfoView.Model(
            deliveryAddress = info.deliveryMessageVo.addressFormatted,
            reservationTimeWindow = reservation.timeSlotWindow.formattedDate,
            nextDeliveryTimeWindow = info.deliveryMessageVo.nextDelivery,
            slotReservationUntil = reservation.timeSlotWindow.validTill,
            slotReservationEnabled = reservation.enabledForUser,
            slotReserved = reservation.active,
            avatarUrl = info.avatarUrl,
            onItemClicked = DeliveryInfoClickHandler(fragment, info),
            // the user's name (DeliveryInfoCombiner puts it in this slot), for the avatar
            name = info.currentDeliveryAddress,
        )
    }
}
