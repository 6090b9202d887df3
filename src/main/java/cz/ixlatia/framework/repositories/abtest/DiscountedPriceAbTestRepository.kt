/*
 * Binds the shared A/B fetch logic to the discounted-price test by supplying its backend key and a
 * string-to-PricingVariant mapping.
 */
package cz.ixlatia.framework.repositories.abtest

import cz.ixlatia.api.abtest.AbTestService
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

class DiscountedPriceAbTestRepository(service: AbTestService) :
    AbTestRepositoryBase<PricingVariant>(service) {

    private val abTestKey = "ab-test-app-discounted-price-display"
    val variantCount = 3

    override fun getAbTestKey(): String = abTestKey

    /**
     * Only "VARIANT_A" yields VARIANT_A; any other string, including unexpected backend values,
     * falls back to CONTROL, so parsing never throws.
     */
    override fun parseVariant(variant: String): PricingVariant  {
        return when (variant) {
            "VARIANT_A" -> PricingVariant.VARIANT_A
            "CONTROL" -> PricingVariant.CONTROL
            else -> PricingVariant.CONTROL
        }
    }
}
