package app.homepage

import androidx.lifecycle.Observer
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

/**
 * Passes each emitted pricing variant to the holder's product view.
 */
class PricingVariantObserver(private val holder: ProductViewHolder) : Observer<PricingVariant> {

    override fun onChanged(pricingVariant: PricingVariant) {
        holder.binding.productView.setAbTestPricingVariant(pricingVariant)
    }
}
