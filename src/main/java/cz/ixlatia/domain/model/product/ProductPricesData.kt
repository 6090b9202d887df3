package cz.ixlatia.domain.model.product

import cz.ixlatia.domain.model.PriceExtended
import cz.ixlatia.domain.model.PriceType

/**
 * Contains prices data of product.
 *
 * @param prices list of all possible product prices.
 */
data class ProductPricesData(
    val productId: Long,
    val prices: List<ProductPrice> = emptyList(),
    val lastMinuteTitle: String?
) {

    /**
     * Checks if a product is part of a special sale
     * by checking if a product has a price that is neither
     * normal nor unknown.
     *
     * @return `true` if a product has a sale, `false` otherwise
     */
    val hasSale: Boolean
        get() = prices.any { it.type != PriceType.NORMAL && it.type != PriceType.UNKNOWN }

    /**
     * @return the normal price of the product.
     */
    val normalPriceValue: PriceExtended?
        get() = priceValue(ProductPrice.NORMAL_ID)

    /**
     * @param priceId ID of the price.
     * @return value of the price for the given [priceId].
     */
    fun priceValue(priceId: Long): PriceExtended? = prices.firstOrNull { it.id == priceId }?.price

    /**
     * @param priceId ID of the price.
     * @return price for the given [priceId], if exists; `null` otherwise.
     */
    fun price(priceId: Long): ProductPrice? = prices.firstOrNull { it.id == priceId }

    /**
     * @param type Price type.
     * @return price for the given [type], if exists; `null` otherwise.
     */
    fun price(type: PriceType): ProductPrice? = prices.firstOrNull { it.type == type }
}
