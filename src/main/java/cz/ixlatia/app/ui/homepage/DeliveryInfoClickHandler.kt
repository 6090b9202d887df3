package cz.ixlatia.app.ui.homepage

import com.sezamo.app.R
import cz.ixlatia.app.AppDirections
import cz.ixlatia.app.ui.timeslots.TimeSlotReservationDialogMode
import cz.ixlatia.app.ui.timeslots.createTimeSlotReservationDialog
import cz.ixlatia.common.formatDate
import app.delivery.vo.DeliveryMessageVo
import kotlin.jvm.internal.Lambda
import userdelivery.UserDeliveryInfo

internal class DeliveryInfoClickHandler(
    private val fragment: HomepageFragment,
    private val userDeliveryInfo: UserDeliveryInfo
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The order matters: a reserved slot wins over an address requirement, and both win over
        // choosing a slot.
        if (userDeliveryInfo.timeSlotState.isReserved) {
            // A reserved slot opens the reservation info dialog
            val timeSlot = userDeliveryInfo.timeSlotState.timeSlot
            // The dialog gets two actions: one opens delivery options, the other is
            // HomepageDataLoader, which cancels the reservation.
            createTimeSlotReservationDialog(
                fragment.requireContext(),
                fragment.layoutInflater,
                TimeSlotReservationDialogMode.Info(
                    timeSlot.label,
                    formatDate(fragment.requireContext(), timeSlot.end),
                    timeSlot.start
                ),
                null,
                OpenDeliveryOptionsAction(fragment),
                HomepageDataLoader(fragment),
                null
            ).show()
        } else if (userDeliveryInfo.deliveryMessage is DeliveryMessageVo.AddressRequired) {
            // A missing address sends the user to the address type screen before any slot choice.
            fragment.navController.navigate(R.id.toAddressType, null, null)
        } else {
            // An already selected slot uses mode 4, the same value OpenDeliveryOptionsAction
            // passes; otherwise mode 1.
            val mode = if (userDeliveryInfo.timeSlotState.isSelected) 4 else 1
            fragment.navController.navigate(AppDirections.TimeslotsDirections(mode, null))
        }
    }
}
