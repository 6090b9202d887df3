/*
 * Pairs a ProductBasic with a favorizable flag for list display. Every other property is a getter
 * reading basic on each access, so the flag is the only state the class adds.
 */
package cz.ixlatia.domain.model.product

import cz.ixlatia.domain.model.Image
import cz.ixlatia.domain.model.PriceExtended

data class ProductList(
    val basic: ProductBasic,
    @get:JvmName("isFavorizable")
    val favorizable: Boolean
) {
    val favorite: Boolean
        get() = basic.favorite
    val id: Long
        get() = basic.id
    /**
     * Remaps each entry into an Image on every access, with the entry passed as both arguments.
     */
    val images: List<Image>
        get() = basic.images.map { Image(it,it) }
    val mainCategoryId: Long
        get() = basic.mainCategoryId
    val name: String
        get() = basic.name
    val normalPrice: PriceExtended?
        get() = basic.prices.normalPriceValue
    val priceUnit: String?
        get() = basic.priceUnit
    val textualAmount: String?
        get() = basic.amountTextual
}
