/*
 * Carries an upsell product's id, price type, cart source and optional impression id.
 */
package app.cart.items

import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.PriceType

data class UpsellModel(
    val productId: Long,
    val priceType: PriceType?,
    val cartSource: CartSource,
    val impressionId: String?
)
