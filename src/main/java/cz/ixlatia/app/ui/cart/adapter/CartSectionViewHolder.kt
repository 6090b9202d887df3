/*
 * Hosts a banners list inside a cart row, using a BannersAdapter built on the same CartListener.
 */
package cz.ixlatia.app.ui.cart.adapter

import cz.ixlatia.app.user.cart.BannersAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.BannersBinding

class CartSectionViewHolder(val binding: BannersBinding, val callback: CartAdapter.CartListener) :
    CartViewHolder(binding.root) {

    /**
     * Although declared lazy, init reads it at once, so it is created during construction.
     */
    val bannersAdapter by lazy { BannersAdapter(callback) }

    init {
        (binding.bannersList as RecyclerView).adapter = bannersAdapter
    }
}
