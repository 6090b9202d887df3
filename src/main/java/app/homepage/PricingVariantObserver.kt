package app.homepage

import androidx.compose.animation.core.n_2
import androidx.lifecycle.Observer
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

/**
 * Passes each emitted pricing variant, through n_2.k0, to the holder's product view.
 */
class PricingVariantObserver(private val holder: ProductViewHolder) : Observer<PricingVariant> {

    override fun onChanged(pricingVariant: PricingVariant) {
        holder.binding.productView.setAbTestPricingVariant(n_2.k0(pricingVariant))
    }
}
