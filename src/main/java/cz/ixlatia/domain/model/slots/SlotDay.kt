package cz.ixlatia.domain.model.slots

import cz.ixlatia.domain.model.ListItem
import java.util.Locale

/**
 * Model represents a day filled with time slots.
 *
 * @param label of the day.
 * @param hasEcoSlot information whether any slot of the day is an eco slot.
 * @param restrictionSummary describes restrictions of the day, if any.
 * @param slotGroups list of time slot groups.
 */
data class SlotDay(
    val label: String?,
    private val hasEcoSlot: Boolean,
    val restrictionSummary: RestrictionSummary?,
    val slotGroups: List<SlotGroup>
) : ListItem {
    /**
     * Labels differing only in case share an id, and a null label gives -1. Lowercasing follows
     * the device locale, so the id can change with it.
     */
    val id: Long
        get() = label?.lowercase(Locale.getDefault())?.hashCode()?.toLong() ?: -1

    override val itemId: Long
        get() = id

    val restrictionTitle: String? = restrictionSummary?.title

    /**
     * True whenever a summary exists, even if its restrictions list is empty.
     */
    private val hasRestrictions: Boolean = restrictionSummary != null

    fun hasEcoSlot() = hasEcoSlot

    fun hasRestrictions() = hasRestrictions

    /**
     * @return true if any {@link SlotGroup} of this {@link SlotDay} contains a {@link TimeSlot} with given id.
     */
    fun containsTimeSlot(slotId: Long?) = slotGroups.any { it.containsTimeSlot(slotId) }

    /**
     * @return all {@link TimeSlot} of this {@link SlotDay} in a single {@link List} object.
     */
    fun allSlots() = slotGroups.map { it.timeSlots }.flatten()

    /**
     * @return true if any {@link SlotGroup} of this {@link SlotDay} contains a non-empty list of slots.
     */
    fun hasSlots() = slotGroups.any { it.hasSlots() }
}
