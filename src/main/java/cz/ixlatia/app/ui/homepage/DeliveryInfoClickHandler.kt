/*
 * Decides what a tap on the toolbar delivery info does, from the DeliveryInfo captured when the
 * handler was built. An active reservation takes priority and shows the reservation info dialog.
 * Otherwise, a default delivery message leads to the address type screen, and any other message
 * leads to the timeslots screen.
 */
package cz.ixlatia.app.ui.homepage

import com.sezamo.app.R
import cz.ixlatia.app.AppDirections
import cz.ixlatia.app.ui.timeslots.TimeSlotReservationDialogMode
import cz.ixlatia.app.ui.timeslots.createDialog
import cz.ixlatia.common.formatDayAndTime
import app.delivery.vo.DeliveryMessageVo
import kotlin.jvm.internal.Lambda
import deliveryslot.DeliveryInfo

internal class DeliveryInfoClickHandler(
    private val fragment: HomepageFragment,
    private val userDeliveryInfo: DeliveryInfo
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // This check runs first, so an active reservation wins even when the delivery message is
        // the default one.
        if (userDeliveryInfo.timeSlotReservation.active) {
            // A reserved slot opens the reservation info dialog
            val timeSlot = userDeliveryInfo.timeSlotReservation.timeSlotWindow
            // The dialog's change opens delivery options; its cancel (HomepageDataLoader) deletes
            // the reservation.
            createDialog(
                fragment.requireContext(),
                fragment.layoutInflater,
                TimeSlotReservationDialogMode.Info(
                    timeSlot.formattedDate,
                    timeSlot.validTill,
                    formatDayAndTime(fragment.requireContext(), timeSlot.validTill)
                ),
                onShowTimeSlots = OpenDeliveryOptionsAction(fragment),
                onTimeSlotCancel = HomepageDataLoader(fragment),
            ).show()
        } else if (userDeliveryInfo.deliveryMessageVo is DeliveryMessageVo.DefaultDeliveryMessageVo) {
            // No arguments or nav options are passed; the address type destination is reached by
            // its id alone.
            fragment.navController.navigate(R.id.toAddressType, null, null)
        } else {
            // Mode 4 is the same value that OpenDeliveryOptionsAction sends from the dialog. Users
            // without reservation access get 1 instead.
            val mode = if (userDeliveryInfo.timeSlotReservation.enabledForUser) 4 else 1
            fragment.navController.navigate(AppDirections.TimeslotsDirections(mode, null))
        }
    }
}
