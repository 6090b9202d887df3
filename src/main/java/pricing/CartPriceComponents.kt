package pricing

import cz.ixlatia.domain.model.Price

/**
 * Price parts of the cart; [price] is the one shown as the cart's total.
 */
interface CartPriceComponents {
    val price: Price
}
