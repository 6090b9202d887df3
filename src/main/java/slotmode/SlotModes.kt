package slotmode

import cz.ixlatia.app.vm.timeslots.TimeSlotsEvent

/**
 * Whether the slot lists that take their mode as a number (the screen's [TimeSlotsEvent] counted
 * from 1: 1 view, 2 slot change, 3 slot select, 4 slot reservation) show prices: in every mode but
 * a slot change, as `pricing.isPriceShown` says for the screen's own mode.
 */
fun isPriceVisible(mode: Int): Boolean = mode != TimeSlotsEvent.SLOT_CHANGE.ordinal + 1
