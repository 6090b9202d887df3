/*
 * Forwards taps on an upsell product to the holder's cart listener, tagged with the holder's cart
 * source. Kinds other than 0 and 2 do nothing.
 */
package cz.ixlatia.app.ui.cart.adapter

import android.view.View
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.domain.model.upsell.UpsellProductData
import product.data.ProductQuantityData

/**
 * Clicks on an upsell product: kind 0 opens the product (its front), kind 2 takes one piece out
 * of the cart (its remove button).
 */
class UpsellItemClickListener(
    private val kind: Int,
    private val holder: UpsellProductViewHolder,
    private val product: UpsellProductData,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // When the holder has no item data bound, the tap is reported with an unknown source.
        val source = holder.itemData?.cartSource ?: CartSource.Unknown
        when (kind) {
            0 -> {
                // Tracks the monetization click first, then hands the listener the product's ids,
                // cart amount and availability.
                holder.trackMonetizationEvent(MonetizationEvent.Type.CLICK, product.productId)
                holder.cartListener.onItemSelected(
                    ProductQuantityData(
                        productId = product.productId,
                        priceId = product.priceId,
                        cartAmount = product.amountInCart,
                        available = product.available,
                        cartSource = source,
                    )
                )
            }
            // Asks for one fewer than the cart holds: 3 in the cart gives 3 - 1 = 2, and 1 gives
            // 0.
            2 -> holder.cartListener.onQuantityChanged(product.amountInCart - 1, source, product)
        }
    }
}
