/*
 * Opens a reservation info dialog when a reservation view is clicked. It runs only when the
 * delivery info's reservation is active; otherwise the click does nothing. The dialog's action
 * reloads slots on the same fragment through LoadSlotsAction.
 */
package cz.ixlatia.app.ui.timeslots

import android.view.View

import cz.ixlatia.common.formatDayAndTime

import slots.mapping.DeliveryInfo2

class ReservationInfoClickHandler(val fragment: TimeslotsFragment, val vo: DeliveryInfo2) :
    (View) -> Unit {

    override fun invoke(view: View) {
        fragment.apply {

            // The takeIf returns null for an inactive reservation, so no dialog is built. The
            // valid-to time is formatted with the fragment's context. The reservation time and the
            // sub-order deadline are passed through as they are.
            vo.takeIf { it.reservationDetails.isActive }?.reservationDetails?.apply {
                TimeSlotReservationDialogs.createDialog(
                    requireContext(),
                    layoutInflater,
                    TimeSlotReservationDialogMode.Info(
                        reservationInfo.reservationTime,
                        reservationInfo.reservationValidTo.formatDayAndTime(
                            requireContext()
                        ),
                        reservationInfo.subOrderValidTill
                    ),
                    actionListener = LoadSlotsAction(fragment)
                ).show()
            }
        }
    }
}
