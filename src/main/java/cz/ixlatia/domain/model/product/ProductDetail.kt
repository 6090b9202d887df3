/*
 * Wraps a ProductBasic with badges, favourite and cart flags for a detail view. The id, images,
 * name, price, unit, amount and favourite properties store nothing; each getter reads basic on
 * every access, so they track whatever basic holds.
 */
package cz.ixlatia.domain.model.product

import cz.ixlatia.domain.model.CartState
import cz.ixlatia.domain.model.Image
import cz.ixlatia.domain.model.PriceExtended

data class ProductDetail(
    val basic: ProductBasic,
    val badges: List<Badge> = listOf(),
    @get:JvmName("isFavorizable")
    val favorizable: Boolean,
    val canAddToCart: Boolean,
    val cartState: CartState
) {
    val id: Long
        get() = basic.id
    /**
     * Each entry is passed as both Image arguments, and a new list is built on every read.
     */
    val images: List<Image>
        get() = basic.images.map { Image(it,it) }
    val name: String
        get() = basic.name
    val normalPrice: PriceExtended?
        get() = basic.prices.normalPriceValue
    val priceUnit: String?
        get() = basic.priceUnit
    val textualAmount: String?
        get() = basic.amountTextual
    val isFavorite: Boolean
        get() = basic.favorite
}
