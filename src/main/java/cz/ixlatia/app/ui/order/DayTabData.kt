/*
 * Pairs a slot day with whether removing products is enabled.
 */
package cz.ixlatia.app.ui.order

import cz.ixlatia.domain.model.slots.SlotDay

data class DayTabData(val slotDay: SlotDay, val isRemovingEnabled: Boolean) {
}
