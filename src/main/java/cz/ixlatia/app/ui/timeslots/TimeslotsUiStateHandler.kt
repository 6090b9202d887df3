/*
 * Turns each slot action from the timeslots view model into a dialog or a navigation step on the
 * fragment. Reserve picks a reservation dialog mode from the tapped slot and the user's
 * reservation in uiState. That dialog reserves the slot and reloads the timeslots on success.
 * Retry and success events show result-only dialogs with no callbacks. A slot change success
 * publishes a result to the activity view model and then navigates; destination conflicts open the
 * conflict screen.
 */
package cz.ixlatia.app.ui.timeslots

import androidx.compose.animation.core.n_2
import androidx.compose.foundation.layout.t1_2
import com.sezamo.app.R
import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.models.order.OrderTimeSlot
import cz.ixlatia.app.vm.timeslots.SlotAction
import cz.ixlatia.app.vm.timeslots.TimeslotsUiState
import cz.ixlatia.common.formatDayAndTime
import cz.ixlatia.common.formatDayWithSuffix
import cz.ixlatia.domain.model.slots.TimeSlot
import java.util.Date

/**
 * The uiState reference is fixed when the handler is built, so every dialog reads that one state
 * object.
 */
internal class TimeslotsUiStateHandler(
    private val fragment: TimeslotsFragment,
    private val uiState: TimeslotsUiState,
) : (SlotAction) -> Unit {

    /**
     * The when statement is exhaustive over the handled event subtypes; each branch runs on the
     * caller's thread and touches the fragment directly.
     */
    override fun invoke(action: SlotAction) {
        when (action) {
            is SlotAction.Event.Reserve -> onReserveTimeSlot(action.slot)
            is SlotAction.Event.Retry -> onReserveTimeSlotRetry()
            is SlotAction.Event.ReserveSuccess -> onReserveTimeSlotSuccess(action.changed)
            is SlotAction.Event.SlotChangedSuccess -> onReserveTimeSlotSuccessDismissed(action.slot)
            is SlotAction.Event.Dismiss -> n_2.E(fragment).t()
            is SlotAction.Event.ShowDestinationConflicts -> n_2.E(fragment).navigate(
                ConflictFragment.ToConflictAddressAction(
                    AddressCartConflict(
                        destination = action.destination,
                        conflicts = action.conflicts
                    )
                )
            )
        }
    }

    private fun onReserveTimeSlot(timeSlot: TimeSlot) {
        val reservationInfo =
            uiState.userDeliveryInfo?.reservation?.details
        // A missing reservation or duration gives 0. toInt drops any fraction, for example 900.7
        // becomes 900.
        val timeslotTimeoutSeconds = timeSlot.timeSlotReservation?.duration?.toInt() ?: 0
        // This is empty unless both the time window and the start date are present.
        val dayInfo = timeSlot.timeWindow?.let { timewindow ->
            timeSlot.start?.let { date -> formatDayWithSuffix(date, timewindow, fragment.requireContext()) }
        }.orEmpty()
        // A non-empty timeSlotText from the existing reservation wins. Null or "" falls back to
        // dayInfo.
        val address = reservationInfo?.timeSlotText?.takeIf(String::isNotEmpty) ?: dayInfo
        val expiresAt = reservationInfo?.expiresAt?.let { formatDayAndTime(fragment.requireContext(), it) }.orEmpty()
        // If the reservation has no creation date, the current time is used.
        val creationDate = reservationInfo?.createdAt ?: Date()
        val context = fragment.requireContext()
        val layoutInflater = fragment.layoutInflater
        // The checks run in order, so a disabled slot shows SoldOut even when it is selected. For
        // example, an enabled, unselected slot for a user who already holds a reservation gives
        // Change. The same slot with no reservation gives Confirmation, and a slot neither enabled
        // nor selected gives CannotReserve.
        val options = when {
            timeSlot.isDisabled -> TimeSlotReservationDialogMode.SoldOut(address = address)
            timeSlot.timeSlotReservation?.enabled == true
                || timeSlot.timeSlotReservation?.selected == true -> {
                if (uiState.userDeliveryInfo?.reservation?.hasReservation == true) {
                    // Only the slot already selected by the reservation shows Info. Any other
                    // reservable slot offers a change.
                    val allowChange = timeSlot.timeSlotReservation?.selected == true
                    if (allowChange.not()) {
                        TimeSlotReservationDialogMode.Change(
                            timeslotTimeoutMinutes = timeslotTimeoutSeconds,
                            expirationDate = address,
                            timeslotDescription = dayInfo,
                        )
                    } else {
                        TimeSlotReservationDialogMode.Info(
                            expirationDate = address,
                            timeSlotDate = expiresAt,
                            reservationStartDate = creationDate,
                        )
                    }
                } else {
                    TimeSlotReservationDialogMode.Confirmation(
                        expirationDate = address,
                        timeslotTimeoutMinutes = timeslotTimeoutSeconds,
                    )
                }
            }
            else -> TimeSlotReservationDialogMode.CannotReserve(
                expirationDate = address,
            )
        }
        // The dialog reserves this slot on action and reloads the timeslots on success. Dismissing
        // it does nothing, and it offers no retry.
        createDialog(
            context = context,
            layoutInflater = layoutInflater,
            options = options,
            onAction = ReserveTimeSlotAction(fragment, timeSlot),
            onRetryAction = null,
            onSuccessAction = LoadTimeslotsAction(fragment),
            onDismiss = NoOpAction(),
        ).show()
    }

    /**
     * Shows the canceled-result title with an empty subtitle. All callbacks are null, so the
     * dialog starts no follow-up.
     */
    private fun onReserveTimeSlotRetry() {
        val context = fragment.requireContext()
        val layoutInflater = fragment.layoutInflater
        val title = fragment.getString(R.string.timeslot_reservation_result_canceled_title)
        val subtitle = ""
        createDialog(
            context = context,
            layoutInflater = layoutInflater,
            options = TimeSlotReservationDialogMode.Result(title, subtitle),
            onAction = null,
            onRetryAction = null,
            onSuccessAction = null,
            onDismiss = null,
        ).show()
    }

    private fun onReserveTimeSlotSuccess(changed: Boolean) {
        val context = fragment.requireContext()
        val layoutInflater = fragment.layoutInflater
        // changed picks the "changed" title; otherwise the "reserved" title is shown. Both cases
        // use the same subtitle.
        val title = fragment.getString(
            if (changed) R.string.timeslot_reservation_result_changed_title
            else R.string.timeslot_reservation_result_reserved_title
        )
        val subtitle = fragment.getString(R.string.timeslot_reservation_result_reserved_subtitle)

        createDialog(
            context = context,
            layoutInflater = layoutInflater,
            options = TimeSlotReservationDialogMode.Result(title, subtitle),
            onAction = null,
            onRetryAction = null,
            onSuccessAction = null,
            onDismiss = null,
        ).show()
    }

    private fun onReserveTimeSlotSuccessDismissed(slot: OrderTimeSlot) {
        // The result event is set before the start and end check, so it is published even when
        // navigation is skipped.
        fragment.activityViewModel.resultEvent.value = t1_2.s(true)

        val start = slot.start
        val end = slot.end
        if (start != null && end != null) {
            // Start and end are passed as epoch milliseconds from Date.time.
            fragment.navController.navigate(TimeslotsFragment.ToSlotChangeSuccessAction(start.time, end.time))
        }
    }
}
