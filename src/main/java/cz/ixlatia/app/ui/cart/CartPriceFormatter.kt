package cz.ixlatia.app.ui.cart

import cz.ixlatia.common.CurrencyFormatter
import pricing.CartPriceComponents

/**
 * Formats the price of the cart price components as a currency string.
 */
object CartPriceFormatter : (CartPriceComponents) -> String {
    /**
     * Only the price amount and currency are used. Other parts of priceComponents never affect the
     * string.
     */
    override fun invoke(priceComponents: CartPriceComponents): String =
        CurrencyFormatter.formatPrice(priceComponents.price.amount, priceComponents.price.currency)
}
