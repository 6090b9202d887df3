/*
 * Click listener that passes the bound banner's type to the view holder's banner callback.
 */
package cz.ixlatia.app.user.cart

import android.view.View
import app.checkout.model.CartBanner

class CartItemClickListener2(
    private val owner: CartItemViewHolder,
    private val item: CartBanner
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.callbacks.onBannerClick(item.type)
    }
}
