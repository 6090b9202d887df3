package cz.ixlatia.app.ui.cart.adapter

import app.ui.binding4.CardItemBinding2

/**
 * Its listener serves sample-item clicks in CartActionClickListener2 case 0.
 */
class CartLayoutViewHolder(
    val binding: CardItemBinding2,
    val listener: CartAdapter.CartListener,
) : CartViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
