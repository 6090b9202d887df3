package cz.ixlatia.app.vm.cart

import app.cart2.CartPriceComponentsImpl
import cz.ixlatia.app.user.cart.PriceComposition
import cz.ixlatia.domain.common.toOptional

internal class GoodsTotalOptionalMapper(val cartViewModel: CartViewModel) : (PriceComposition) -> Any {
    override fun invoke(composition: PriceComposition): Any {
        val prices = composition.prices
        val total = prices["goodsTotal"]

        // With no goodsTotal price nothing is built and null is wrapped; savings and premium
        // savings may each be null.
        val obj = total?.let {
            CartPriceComponentsImpl(
                total = it,
                savings = prices["savings"],
                premiumSavings = prices["premiumSavings"]
            )
        }
        return `is`.e_2.k(obj.toOptional())
    }
}
