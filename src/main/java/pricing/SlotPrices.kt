package pricing

import cz.ixlatia.app.vm.timeslots.TimeSlotsEvent

/**
 * Whether the slot rows show a slot's price in the screen's mode. Changing the slot of a placed
 * order (SLOT_CHANGE) shows none; every other mode shows them.
 */
fun isPriceShown(mode: TimeSlotsEvent): Boolean = mode != TimeSlotsEvent.SLOT_CHANGE
