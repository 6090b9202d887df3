/*
 * Adapts a product list entry and its cart state into the values an upsell entry needs. Every
 * getter reads the wrapped objects again on each access, except amountInCart.
 */
package cz.ixlatia.domain.model.upsell

import cz.ixlatia.domain.model.CartState
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.price.PriceSkeleton
import cz.ixlatia.domain.model.product.ProductListData
import cz.ixlatia.domain.model.product.ProductRoot

class UpsellProductData(
    private val product: ProductListData,
    private val cartState: CartState,
) : ProductRoot {

    /**
     * Read once at construction, so later changes to the cart state do not show here.
     */
    val amountInCart = cartState.amount

    val available: Int
        get() = product.available

    val currentPriceType: PriceType?
        get() = product.currentPriceType

    val image: String?
        get() = product.mainImage?.imageUrl

    /**
     * With no current price this gives 0.0 and a null currency. It is always prefixed APPROX and
     * has no text color.
     */
    val price: PriceSkeleton
        get() = PriceSkeleton(PriceSkeleton.Prefix.APPROX, product.currentPriceValue?.price ?: 0.0, product.currentPriceValue?.currencyCode, textColor = null)

    // -666 marks a product without a current price
    override val priceId: Long
        get() = product.currentPriceId ?: -666L

    override val productId: Long
        get() = product.itemId

    val unitPrice: Double?
        get() = product.currentPriceValue?.priceUnit

    val unitPriceUnit: String?
        get() = product.priceUnit

    val isInCart: Boolean
        get() = cartState.isInCart

    /**
     * True only for a known price type other than NORMAL; null, NORMAL and UNKNOWN all give false.
     */
    val isInSale: Boolean
        get() = currentPriceType != null && currentPriceType != PriceType.NORMAL && currentPriceType != PriceType.UNKNOWN
}
