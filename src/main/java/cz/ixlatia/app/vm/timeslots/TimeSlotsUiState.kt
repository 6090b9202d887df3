/*
 * Holds what the time slot screen shows: destinations, slot lists, announcements, configs, one-off
 * events and the current selections. withSlots applies a slot response. It copies the response's
 * days and announcements into their own fields so they match the stored Slots. While reserving, it
 * can also move the selected time slot.
 */
package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.app.ui.timeslots.TimeslotUiModel
import cz.ixlatia.app.ui.timeslots.TimeslotListItem
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.domain.model.slots.SlotDay
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder
import destination.vo.DestinationVo
import cz.ixlatia.domain.model.premium.PremiumConfig
import slots.mapping.toTimeSlotData

data class TimeSlotsUiState(
    val destinationsVisible: Boolean = false,
    val destinations: List<DestinationVo> = emptyList(),
    val cartDestination: DestinationVo? = null,
    val message: ConsumableEvent<UiError>? = null,
    val restrictionMessage: TimeslotListItem.Restrictions? = null,
    val timeslots: List<TimeslotListItem> = emptyList(),
    val timeslotModels: List<TimeslotUiModel> = emptyList(),
    val announcements: List<Announcement> = emptyList(),
    val hasChangedSlot: Boolean = false,
    val scrollToFirstSlot: ConsumableEvent<Boolean> = ConsumableEvent(false),
    val days: List<SlotDay> = emptyList(),
    val slots: Slots? = null,
    val slotSelectionResult: ConsumableEvent<SlotSelectionResult>? = null,
    val action: ConsumableEvent<SlotAction>? = null,
    val selections: Selections = Selections(),
    val premiumConfig: PremiumConfig? = null,
    val timeSlotConfig: cz.ixlatia.domain.model.config.TimeSlotConfig? = null,
    override val isLoading: Boolean = true,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder()

/**
 * The state with a slot response: its days and announcements. While reserving, the slot a new
 * response marks as reserved becomes the selected one (a response applied again, when only the
 * selections changed, leaves them as they are).
 */
internal fun TimeSlotsUiState.withSlots(slots: Slots?, mode: TimeSlotsEvent): TimeSlotsUiState {
    /**
     * Searches every day's slots in order and keeps the first one whose reservation is flagged as
     * selected.
     */
    val reserved = slots?.daySlots.orEmpty().flatMap(SlotDay::allSlots)
        .find { it.timeSlotReservation?.selected == true }
        ?.takeIf { mode == TimeSlotsEvent.SLOT_RESERVATION && slots != this.slots && it.id != selections.timeSlot?.id }
    /**
     * A null response sets the days and announcements to empty lists.
     */
    return copy(
        slots = slots,
        days = slots?.daySlots.orEmpty(),
        announcements = slots?.topAnnouncements.orEmpty(),
        selections = reserved?.let { selections.copy(timeSlot = it.toTimeSlotData()) } ?: selections,
    )
}
