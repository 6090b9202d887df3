/*
 * Bundles a product with the price, availability, premium, image, badge and cart state prepared
 * for its detail screen.
 */
package cz.ixlatia.domain.model.product

import cz.ixlatia.domain.model.CartState
import cz.ixlatia.domain.model.Image
import cz.ixlatia.domain.model.PriceType

class ProductDetailData(
    val product: ProductBasic,
    val currentPrice: ProductPrice?,
    val isAvailable: Boolean,
    val isUserPremium: Boolean,
    val premiumEnabled: Boolean,
    val premiumPromotionEnabled: Boolean,
    val priceId: Long?,
    val images: List<Image>,
    val badges: List<Badge>,
    val canAddToCart: Boolean,
    val cartState: CartState,
    val bundleDescription: BadgeDescription?
) {
    /**
     * Both lookups delegate to the product's price collection. They return nullable results, so
     * callers must handle a missing price.
     */
    fun priceById(id: Long): ProductPrice? {
        return product.prices.price(id)
    }
    fun priceByType(type: PriceType): ProductPrice? {
        return product.prices.price(type)
    }
}
