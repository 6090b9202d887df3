/*
 * Handles taps on a cart banner: a banner with a non-blank link shows that link as a message;
 * otherwise only some banner types remove all items.
 */
package cz.ixlatia.app.user.cart

import android.view.View
import app.checkout.model.CartBanner

class CartItemClickListener(
        private val viewHolder: CartItemViewHolder,
        private val item: CartBanner
) : View.OnClickListener {

    override fun onClick(view: View) {
        val type = item.type
        val link = item.link
        if (link?.isNotBlank() == true) {
            viewHolder.listener.showMessage(link)
        } else {
            // banner types (by ordinal) that react without a link
            when (type.ordinal) {
                // Ordinals 0, 7, 8 and anything above 9 do nothing, so reordering the banner enum
                // changes which banners clear the cart.
                1, 2, 3, 4, 5, 6, 9 -> viewHolder.listener.onRemoveAll()
            }
        }
    }

}
