/*
 * Holds the chosen slot's id, optional start and end dates, type, label and price.
 */
package app.order.options

import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.slots.SlotType
import java.util.Date

data class SelectedTimeSlot(
    val id: Long,
    val since: Date?,
    val till: Date?,
    val type: SlotType,
    val label: String,
    val price: Price,
)
