/*
 * Models the rows of a time-slot list as one sealed hierarchy, each carrying an itemId: group and
 * hour slots take their ids from their slots, while restrictions, pickup point, express and footer
 * rows all use 0.
 */
package cz.ixlatia.app.ui.timeslots

import cz.ixlatia.domain.model.slots.SlotGroup
import cz.ixlatia.domain.model.slots.TimeSlot
import app.order.options.SelectedTimeSlot

sealed class TimeslotListItem(open val itemId: Long) {
    data class Restrictions internal constructor(
        val summary: String? = null,
        val items: List<String>? = null,
        val severity: Int? = null,
        val removingEnabled: Boolean = false
    ) : TimeslotListItem(0L)

    sealed class SlotItem(override val itemId: Long) : TimeslotListItem(itemId) {
        data class GroupSlotItem(
            val slot: SlotGroup,
            val premiumActive: Boolean,
            val isPremiumPromotingEnabled: Boolean,
            val isStar: Boolean,
            val selectedSlot: SelectedTimeSlot?
        ) : SlotItem(slot.itemId) {
            /**
             * Built once at construction from the group's subSlots, each sharing the group's
             * premium flags and selection; as a body property it is left out of equals, hashCode
             * and copy, which stays consistent because it follows from the constructor values.
             */
            val subSlots = slot.subSlots.map {
                HourSlotItem(
                    it,
                    premiumActive,
                    isPremiumPromotingEnabled,
                    selectedSlot
                )
            }
        }

        data class HourSlotItem(
            val slot: TimeSlot,
            val premiumActive: Boolean,
            val isPremiumPromotingEnabled: Boolean,
            val selectedSlotId: SelectedTimeSlot?
        ) : SlotItem(slot.id)

        data class PickupPointSlotItem internal constructor(
            val slot: TimeSlot? = null,
            val selected: Boolean = false
        ) : SlotItem(0L)

    }

    data class ExpressSlot(
        val slot: TimeSlot?,
        val deliveryMessage: String?,
        val usualDelivery: String?
    ) : TimeslotListItem(0L)

    data class Footer(
        val showAdvantages: Boolean = false,
        val showNextDay: Boolean = false,
        val showEcoSlot: Boolean = false
    ) : TimeslotListItem(0L)
}
