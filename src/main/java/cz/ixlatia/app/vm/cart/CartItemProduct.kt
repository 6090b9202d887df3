/*
 * Wraps one cart review as a list item, reading each field from the review and falling back to a
 * default when the review or the field is null. Prices become PriceExtended values with a zero
 * second value. getDiscountPercent compares the original price with the item price to give a
 * whole-number percentage.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.app.user.cart.CartItem.CartItemReview2
import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.PriceExtended

data class CartItemProduct(val cartReview: CartItemReview2?) : Cloneable, ListItem {

    /**
     * -1 marks an item built without a review.
     */
    override val itemId: Long = cartReview?.productId ?: -1L

    // -666 stands for a missing or non-positive price id
    val priceId = cartReview?.priceId?.let { id ->
        if (id > 0) id else -666L
    } ?: -666L

    val saleType = cartReview?.sale?.type

    val productName = cartReview?.name

    val isSelected: Boolean = cartReview?.weightVariations ?: false

    val subtitle = cartReview?.textualAmount

    val imageUrl = cartReview?.imageUrl

    val conflictText = cartReview?.conflictMessage?.text

    val conflictSeverity = cartReview?.conflictMessage?.severity ?: -1

    val maxAmount = cartReview?.available ?: -1

    val minAmount = cartReview?.amount ?: 0

    /**
     * Falls back to the item price when there is no original price, so both prices are equal and
     * getDiscountPercent returns null.
     */
    val originalPrice: PriceExtended?
        get() = (cartReview?.getPrice("original")
            ?: cartReview?.getPrice("item"))?.let { p ->
            PriceExtended(p.amount, 0.0, p.currency)
        }

    val itemPrice: PriceExtended?
        get() = cartReview?.getPrice("item")?.let { p ->
            PriceExtended(p.amount, 0.0, p.currency)
        }

    val isPromoted = cartReview?.sale?.silentPromo ?: false

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone() as CartItemProduct
    }

    fun getDiscountPercent(): Int? {
        val oPrice = originalPrice?.price
        // the item price only counts as discounted when it is below the original price
        val cPrice = cartReview?.getPrice("item")?.takeIf { m ->
            (originalPrice?.price ?: Double.MIN_VALUE) > m.amount
        }?.let { m ->
            PriceExtended(m.amount, 0.0, m.currency)
        }?.price
        return if (oPrice != null && cPrice != null && oPrice > cPrice) {
            ((oPrice - cPrice) / oPrice * 100).toInt()
        } else {
            null
        }
    }
}
