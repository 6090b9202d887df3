package cart

import cz.ixlatia.domain.model.Price

/**
 * The cart's price parts as the cart's value objects give them: [goodsPrice] is the price of the
 * goods (the review's "goodsTotal").
 */
interface CartPriceComponents {
    val goodsPrice: Price
}
