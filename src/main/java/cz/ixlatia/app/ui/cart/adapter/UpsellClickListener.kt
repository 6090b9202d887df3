/*
 * Handles the add-to-cart tap on an upsell product: it tracks a click and an add-to-cart event,
 * asks the cart listener to add one unit, then disables the button once that addition reaches the
 * available stock.
 */
package cz.ixlatia.app.ui.cart.adapter

import android.view.View
import android.view.ViewGroup
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.domain.model.upsell.UpsellProductData

class UpsellClickListener(
    private val holder: UpsellProductViewHolder,
    private val product: UpsellProductData,
    private val root: ViewGroup,
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(holder) {
            trackMonetizationEvent(MonetizationEvent.Type.CLICK, product.productId)
            trackMonetizationEvent(MonetizationEvent.Type.ADD_TO_CART, product.productId)
            // Falls back to CartSource.Unknown when no item is bound or it has no source.
            val sender = itemData?.cartSource ?: CartSource.Unknown
            cartListener.onQuantityChanged(1, sender, product)
        }
        // Uses the product values captured at construction; with amountInCart 2 and available 4
        // the result is 3 < 4, so the view stays enabled, while amountInCart 3 gives 4 < 4 and
        // disables it.
        root.isEnabled = product.amountInCart + 1 < product.available
    }
}
