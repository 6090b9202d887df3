package cz.ixlatia.domain.model.slots

import cz.ixlatia.domain.model.ListItem

/**
 * Model represents a group of time slots.
 *
 * @param slotGroupId id of the group.
 * @param timeSlots list of slots of the group including virtual slot.
 * @param label of the group.
 */
data class SlotGroup(
    val slotGroupId: Long,
    val timeSlots: List<TimeSlot>,
    val label: String
) : ListItem {
    override val itemId: Long
        get() = slotGroupId

    /**
     * Only the first VIRTUAL slot counts. Later ones are ignored, and there may be none.
     */
    val hourSlot: TimeSlot?
        get() = timeSlots.firstOrNull { it.type == SlotType.VIRTUAL }

    /**
     * Fixed at construction from the first VIRTUAL slot. False when the group has none.
     */
    val isEco = hourSlot?.isEco ?: false

    val isPremium = hourSlot?.isPremium ?: false

    val subSlots = timeSlots.filter { it.type == SlotType.ON_TIME }

    val expressSlot = timeSlots.firstOrNull { it.type == SlotType.EXPRESS }

    /**
     * @return true if non-empty list of {@link TimeSlot} is contained within this {@link SlotGroup}
     */
    fun hasSlots() = timeSlots.isNotEmpty()

    /**
     * @return true if this {@link SlotGroup} does contain a {@link TimeSlot} with given id.
     */
    fun containsTimeSlot(id: Long?) = id?.let { timeSlots.any { slot -> slot.id == it } } ?: false
}
