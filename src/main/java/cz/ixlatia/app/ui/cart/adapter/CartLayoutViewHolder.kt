package cz.ixlatia.app.ui.cart.adapter

import databinding.ListItemCartSampleBinding

/**
 * Its listener serves sample-item clicks in CaseDispatchingClickListener case 0.
 */
class CartLayoutViewHolder(
    val binding: ListItemCartSampleBinding,
    val listener: CartAdapter.CartListener,
) : CartViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
