/*
 * Builds the selected time slot of an order review from its time slot section, or returns null if
 * the section or its slot is missing.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import app.order.options.SelectedTimeSlot

internal object OrderReviewDetailsMapper : (OrderReview) -> SelectedTimeSlot? {
    override fun invoke(orderReview: OrderReview): SelectedTimeSlot? {
        return orderReview
            .timeSlotSection
            ?.let {
                // The label comes from the section's title, and a null title becomes empty; all
                // other fields are copied from the slot.
                it.slot?.let { timeSlot ->
                    SelectedTimeSlot(
                        id = timeSlot.slotId,
                        since = timeSlot.since,
                        till = timeSlot.till,
                        type = timeSlot.slotType,
                        label = it.title.orEmpty(),
                        price = timeSlot.price
                    )
                }
            }
    }
}
