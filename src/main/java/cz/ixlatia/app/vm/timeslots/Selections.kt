/*
 * Holds the current choice of destination, time slot and day; each stays null until one is chosen.
 */
package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.domain.model.slots.SlotDay
import destination.vo.DestinationVo
import app.order.options.SelectedTimeSlot

data class Selections(
    val destination: DestinationVo? = null,
    val timeSlot: SelectedTimeSlot? = null,
    val day: SlotDay? = null,
)
