package cz.ixlatia.app.ui.cart.adapter

import android.view.View
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.upsell.UpsellProductData

class CartItemClickListener(val holder: UpsellProductViewHolder, val product: UpsellProductData) : View.OnClickListener {

    /**
     * Sets the amount in the cart from amountInCart to available. cartSource falls back to
     * Unknown when no item is bound.
     */
    override fun onClick(v: View) {
        holder.cartListener.onQuantityChanged(
            product.available,
            holder.itemData?.cartSource ?: CartSource.Unknown,
            product
        )
    }
}
