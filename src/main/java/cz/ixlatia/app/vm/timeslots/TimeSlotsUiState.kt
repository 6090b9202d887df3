package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.app.ui.timeslots.TimeslotItem
import cz.ixlatia.app.ui.timeslots.TimeslotListItem
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.domain.model.slots.SlotDay
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder
import slots.mapping.DeliveryInfo2
import destination.vo.DestinationVo2

data class TimeSlotsUiState2(
    val destinationsVisible: Boolean = false,
    val destinations: List<DestinationVo2> = emptyList(),
    val cartDestination: DestinationVo2? = null,
    val message: String? = null,
    val restrictionMessage: TimeslotListItem.Restrictions? = null,
    val timeslots: List<TimeslotListItem> = emptyList(),
    val timeslots2: List<TimeslotItem> = emptyList(),
    val userDeliveryInfo: DeliveryInfo2? = null,
    val announcements: List<Announcement> = emptyList(),
    val hasChangedSlot: Boolean = false,
    val scrollToFirstSlot: ConsumableEvent<Boolean> = ConsumableEvent(false),
    val days: List<SlotDay> = emptyList(),
    val slots: Slots? = null,
    val slotSelectionResult: ConsumableEvent<SlotSelectionResult>? = null,
    val action: ConsumableEvent<SlotAction>? = null,
    val selections: Selections = Selections(),
    override val isLoading: Boolean = true,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder()
