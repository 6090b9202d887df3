/*
 * A sealed hierarchy of list row models for the time-slot screen, where each row carries an
 * itemId. Empty, Restrictions and Footer use fixed negative ids. Slot-based rows take their id
 * from the TimeSlot or SlotGroup behind them.
 */
package cz.ixlatia.app.ui.timeslots

import cz.ixlatia.app.vm.timeslots.TimeSlotsEvent
import cz.ixlatia.domain.model.slots.SlotGroup
import cz.ixlatia.domain.model.slots.TimeSlot

/**
 * Subclasses pass itemId in through the constructor, either as a constant or as the id of their
 * backing data.
 */
sealed class TimeslotUiModel(val itemId: Long) {

    /**
     * Item marking there are no items to show.
     */
    object Empty : TimeslotUiModel(-5L)

    /**
     * Lists restricted products with an optional summary, a severity and a removal switch. It is
     * visible only inside the module and always has id -6.
     */
    internal data class Restrictions(
        val summary: String?,
        val severity: Int,
        val restrictions: List<RestrictedProduct>,
        val removingEnabled: Boolean,
    ) : TimeslotUiModel(-6L)

    /**
     * Item used as a footer.
     */
    data class Footer(
        val showAdvantages: Boolean,
        val showNextDay: Boolean,
        val showEcoSlot: Boolean,
    ) : TimeslotUiModel(-7L)

    /**
     * Item used to show time-slots for a destination
     */
    data class AddressSlotGroup(
        val group: SlotGroup,
        val hourSlot: QuarterSlot?,
        val quarterSlots: List<QuarterSlot>,
        val premiumActive: Boolean,
        val isPremiumPromotingEnabled: Boolean,
        val isStar: Boolean,
        val mode: TimeSlotsEvent,
    ) : TimeslotUiModel(group.itemId)

    /**
     * Item used to show express delivery time-slots.
     */
    data class Express(
        val slot: TimeSlot,
        val deliveryMessage: String?,
        val usualDelivery: String?,
        val mode: TimeSlotsEvent,
    ) : TimeslotUiModel(slot.id)

    /**
     * A row for one pickup slot. Its id is slot.id, so it shares an id space with Express and
     * QuarterSlot rows built from the same slot.
     */
    data class PickupPointSlot(
        val slot: TimeSlot,
        val isPremiumPromotingEnabled: Boolean,
        val isPremiumActive: Boolean,
        val isStar: Boolean,
        val mode: TimeSlotsEvent,
    ) : TimeslotUiModel(slot.id)

    /**
     * A single slot inside an AddressSlotGroup, used both as its optional hourSlot and as each
     * entry of quarterSlots.
     */
    data class QuarterSlot(
        val slot: TimeSlot,
        val isPremiumActive: Boolean,
        val isPremiumPromotingEnabled: Boolean,
        val mode: TimeSlotsEvent,
    ) : TimeslotUiModel(slot.id)
}
