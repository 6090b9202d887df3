package app.homepage

import androidx.lifecycle.LiveData
import cz.ixlatia.domain.model.abtest.PricingVariantEnum

/**
 * Gives a product tile the pricing variant (A/B test) its prices are shown in.
 */
interface AbTestPricingVariantSource {
    fun getPricingVariant(): LiveData<PricingVariantEnum>
}
