/*
 * Implements CartPriceComponents with goods price, plus optional savings and premium savings.
 */
package app.cart2

import cart.CartPriceComponents
import cz.ixlatia.domain.model.Price

data class CartPriceComponentsVoImpl(
    override val goodsPrice: Price,
    val savings: Price?,
    val premiumSavings: Price?
) : CartPriceComponents
