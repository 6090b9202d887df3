/*
 * Binds one banner row and sets a fresh click listener on each bind, so a recycled row acts on the
 * banner it shows now.
 */
package cz.ixlatia.app.user.cart

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.checkout.model.CartBanner
import cz.ixlatia.app.ui.cart.adapter.CartAdapter

/**
 * One cart banner: its message, with CartItemClickListener on the row.
 */
class CartItemViewHolder(
    val message: TextView,
    val listener: CartAdapter.CartListener,
) : RecyclerView.ViewHolder(message) {

    fun bind(item: CartBanner) {
        message.text = item.message
        message.setOnClickListener(CartItemClickListener(this, item))
    }
}
