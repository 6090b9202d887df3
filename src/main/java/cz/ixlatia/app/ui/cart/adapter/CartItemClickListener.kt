package cz.ixlatia.app.ui.cart.adapter

import android.view.View
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.upsell.UpsellProductData
import uievent.UpdateCartAmount

class CartItemClickListener(val holder: UpsellProductViewHolder, val product: UpsellProductData) : View.OnClickListener {

    /**
     * Requests a change from amountInCart to available. cartSource falls back to Unknown when no
     * item is bound.
     */
    override fun onClick(v: View) {
        holder.cartViewModel.onUiEvent(
            uiEvent = UpdateCartAmount(
                productId = product.productId,
                priceId = product.priceId,
                prevAmount = product.amountInCart,
                newAmount = product.available,
                cartSource = holder.itemData?.cartSource ?: CartSource.Unknown
            )
        )
    }
}
