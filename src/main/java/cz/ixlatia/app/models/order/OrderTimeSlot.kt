/*
 * Identifies a delivery slot by id and type; start and end may be null.
 */
package cz.ixlatia.app.models.order

import cz.ixlatia.domain.model.slots.SlotType
import java.util.Date

data class OrderTimeSlot(
	val id : Long,
	val type: SlotType,
	val start: Date?,
	val end: Date?
)
