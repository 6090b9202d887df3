package cz.ixlatia.app.payment

import app.checkout.model.OrderReview
import app.order.options.BaseSectionConfig
import cz.ixlatia.app.ui.order.OrderSection
import cz.ixlatia.domain.common.Optional
import io.reactivex.functions.Function

/**
 * Kind 1: the order review's enabled flag for one section of the screen (what the section's
 * holder shows or hides). A review that is not loaded, or has no such section, gives a disabled
 * section.
 */
class SectionMapper(private val section: OrderSection, private val kind: Int) : Function<Optional<OrderReview>, BaseSectionConfig> {
    override fun apply(review: Optional<OrderReview>): BaseSectionConfig {
        val enabled = review.peek {
            when (section) {
                OrderSection.Destination -> destinationSection != null
                OrderSection.CustomerInfo -> contactsSection?.enabled
                OrderSection.Payment -> paymentSection?.enabled
                OrderSection.Packaging -> packagingSection?.enabled
                OrderSection.CourierInfo -> courierSection?.enabled
                // The slot step shows whenever the review has one, chosen or not (available is the
                // chosen slot's validity, which the order needs to be paid).
                OrderSection.DeliveryTime -> timeSlotSection != null
            }
        } ?: false
        return BaseSectionConfig(section, enabled)
    }
}
