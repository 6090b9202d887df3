package cz.ixlatia.app.vm.cart

import app.cart.items.CartItem
import app.checkout.model.ConflictType
import com.sezamo.app.R
import cz.ixlatia.app.user.cart.CartItem.CartItemReview2
import cz.ixlatia.domain.model.price.PriceSkeleton

/**
 * One product row of the cart list from the cart review's item: its name, amount text, image,
 * sale badge, pieces and the line's total ("total" of its price composition); a conflict's item
 * carries the conflict's type.
 */
object CartProductRowMapper : (CartItemReview2) -> CartItem.ProductItem {
    override fun invoke(item: CartItemReview2): CartItem.ProductItem = invoke(item, null)

    operator fun invoke(item: CartItemReview2, conflictType: ConflictType?): CartItem.ProductItem {
        val total = item.priceComposition?.prices?.get("total")
        return CartItem.ProductItem(
            productId = item.productId,
            priceId = item.priceId,
            name = item.name,
            textualAmount = item.textualAmount,
            image = item.imageUrl,
            saleText = item.sale?.badge,
            saleBackground = R.color.background_sale_badge_cart,
            multiPackRemainingAmount = null,
            amountInCart = item.amount,
            available = item.available,
            conflictType = conflictType,
            conflictMessage = item.conflictMessage,
            priceTop = null,
            price = total?.let { PriceSkeleton(null, it.amount, it.currency, item.sale?.type, null) },
            priceMiddle = null,
            priceBottom = null,
            silentPromo = item.sale?.silentPromo ?: false,
        )
    }
}
