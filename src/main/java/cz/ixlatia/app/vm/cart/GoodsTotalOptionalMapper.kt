/*
 * Reads goodsTotal, savings and premiumSavings from a PriceComposition's prices map and wraps them
 * in CartPriceComponentsVoImpl, emitted as a single-item Flowable of an Optional.
 */
package cz.ixlatia.app.vm.cart

import app.cart2.CartPriceComponentsVoImpl
import cz.ixlatia.app.user.cart.PriceComposition
import cz.ixlatia.domain.common.toOptional

internal class GoodsTotalOptionalMapper(val cartViewModel: CartViewModel) : (PriceComposition) -> Any {
    override fun invoke(composition: PriceComposition): Any {
        val prices = composition.prices
        val total = prices["goodsTotal"]

        // Only goodsTotal decides whether an object is built; savings and premiumSavings may each
        // be null, while a missing goodsTotal passes null to toOptional().
        val obj = total?.let {
            CartPriceComponentsVoImpl(
                goodsPrice = it,
                savings = prices["savings"],
                premiumSavings = prices["premiumSavings"]
            )
        }
        // The declared return type is Any, so callers reach the Flowable only by a cast.
        return io.reactivex.Flowable.just(obj.toOptional())
    }
}
