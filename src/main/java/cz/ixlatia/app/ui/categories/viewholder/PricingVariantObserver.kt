package cz.ixlatia.app.ui.categories.viewholder

import androidx.lifecycle.Observer
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

class PricingVariantObserver(
    private val holder: ProductBinder
) : Observer<PricingVariant> {
    /**
     * Every emitted variant is pushed to the view, repeats included.
     */
    override fun onChanged(pricingVariant: PricingVariant) {
        holder.binding.productView.setAbTestPricingVariant(pricingVariant)
    }
}
