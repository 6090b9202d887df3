/*
 * Applies a clicked time slot to the view model state in a way chosen by the view model's mode.
 * Depending on the mode, it clears the selection result, selects the slot or emits a reservation
 * event. Each change goes through StateFlow.update, which copies the current state.
 */
package cz.ixlatia.app.ui.timeslots

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.app.vm.timeslots.SlotAction
import cz.ixlatia.app.vm.timeslots.SlotSelectionResult
import cz.ixlatia.domain.model.slots.TimeSlot
import kotlinx.coroutines.flow.update
import slots.mapping.toTimeSlotData

class TimeSlotClickHandler(private val fragment: TimeslotsFragment) : (TimeSlot) -> Unit {

    override fun invoke(slot: TimeSlot) {
        // Dispatch on the position of the view model's mode in its enum
        when (fragment.viewModel.mode.ordinal) {
            // Reordering the mode enum's constants changes which branch runs; ordinals outside 0
            // to 3 do nothing.
            0 -> fragment.viewModel.state.update {
                it.copy(slotSelectionResult = ConsumableEvent(SlotSelectionResult.Idle.INSTANCE))
            }

            1 -> {
                // Disabled slots are skipped in this mode only; mode 2 selects them too.
                slot.takeIf { !it.isDisabled }?.let { timeSlot ->
                    fragment.viewModel.state.update { currentState ->
                        val replaceOpen = fragment.viewModel.orderInfo?.slotInfo != null &&
                            (fragment.viewModel.orderInfo?.slotInfo?.slotId == timeSlot.id)
                        // Example: if the order's slotId is 42 and slot 42 is clicked,
                        // hasChangedSlot is false; with no slotInfo or a different id, it is true.
                        val select =
                            currentState.selections.copy(timeSlot = slot.toTimeSlotData())
                        currentState.copy(
                            hasChangedSlot = !replaceOpen,
                        selections = select)
                    }
                }
            }

            2 -> {
                fragment.viewModel.state.update { currentState ->
                    val select = currentState.selections.copy(timeSlot = slot.toTimeSlotData())
                    currentState.copy(selections = select)
                }
            }

            3 -> {
                fragment.viewModel.state.update {
                    it.copy(action = ConsumableEvent(SlotAction.Event.Reserve(slot)))
                }
            }
        }
    }
}
