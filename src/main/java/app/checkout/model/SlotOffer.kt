/*
 * Wraps a slot offer's availability and title, and turns the loose slot constructor arguments into
 * one nested SlotInfo value.
 */
package app.checkout.model

import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.slots.SlotType
import java.util.Date

class SlotOffer(
    val available: Boolean,
    val title: String?,
    slotId: Long?,
    slotType: SlotType?,
    price: Price?,
    since: Date?,
    till: Date?
) {

    // Only present when id, type and price are all known.
    val slot: SlotInfo? =
        if (slotId != null && slotType != null && price != null)
            /**
             * The since and till values are passed through unchecked, so a SlotInfo can exist
             * without a time range.
             */
            SlotInfo(slotId, slotType, price, since, till)
        else null

    data class SlotInfo(
        val slotId: Long,
        val slotType: SlotType,
        val price: Price,
        val since: Date?,
        val till: Date?
    )
}
