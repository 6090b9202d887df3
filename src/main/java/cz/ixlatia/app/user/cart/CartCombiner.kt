package cz.ixlatia.app.user.cart

import app.checkout.model.CourierSection
import app.checkout.model.OrderReview
import app.checkout.model.PackagingSection
import app.order.options.BaseSectionConfig
import app.order.options.CourierInfoConfig
import cz.ixlatia.app.ui.order.OrderSection
import cz.ixlatia.domain.common.Optional
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

/**
 * The order review's combiners; [kind] picks one. 9: the checkout can go on once the review has a
 * payment section and a destination (the cart's state only triggers a new check). 10: the courier
 * section's config (enabled, tips allowed) from the courier section. 11: the packaging section is
 * shown when enabled and the order is not a suborder.
 */
class CartCombiner(private val kind: Int) : Function3<Any, Any, Any, Any>, BiFunction<Any, Any, Any> {

    override fun apply(first: Any, second: Any, third: Any): Any = when (kind) {
        9 -> !(first as Optional<*>).isEmpty() && !(second as Optional<*>).isEmpty()
        else -> {
            val courier = (first as Optional<CourierSection>).get()
            CourierInfoConfig(courier?.enabled ?: false, courier?.tipAllowed ?: false)
        }
    }

    override fun apply(first: Any, second: Any): Any {
        val packaging = (first as Optional<PackagingSection>).get()
        val isSuborder = (second as Optional<OrderReview>).peek { suborderSection?.active } ?: false
        return BaseSectionConfig(OrderSection.Packaging, (packaging?.enabled ?: false) && !isSuborder)
    }
}
