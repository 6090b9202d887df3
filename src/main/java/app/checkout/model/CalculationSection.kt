/*
 * Holds the checkout price calculation section, tagged SectionType.CALCULATION by default, with
 * individual prices looked up by string key.
 */
package app.checkout.model

import cz.ixlatia.app.user.cart.PriceComposition
import cz.ixlatia.domain.model.Price

data class CalculationSection(
    val type: SectionType = SectionType.CALCULATION,
    val valid: Boolean,
    val enabled: Boolean,
    val priceComposition: PriceComposition?,
    val applicableCredits: Double,
    val hasSemicaliber: Boolean,
    val pharmacy: Boolean,
    val approxPriceMessage: String?,
) {

    /**
     * Returns null when priceComposition, its prices map, or the entry for the key is missing.
     */
    fun priceFor(key: String) : Price? {
        return priceComposition?.prices?.get(key)
    }
}
