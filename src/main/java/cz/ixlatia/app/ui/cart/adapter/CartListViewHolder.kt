/*
 * Shows conflict products as a nested list. The row builds its own CartAdapter from the same
 * listener and providers and attaches it to cartConflictProductsList during init.
 */
package cz.ixlatia.app.ui.cart.adapter

import databinding.ListItemConflictBinding

class CartListViewHolder(
    val binding: ListItemConflictBinding,
    upsellProvider: UpsellProvider,
    stockProvider: StockProvider,
    stockFlowProvider: StockFlowProvider,
    listener: CartAdapter.CartListener
) : CartViewHolder(binding.root) {

    val adapter = CartAdapter(listener, upsellProvider, stockProvider, stockFlowProvider)

    init {
        binding.cartConflictProductsList.adapter = adapter
    }
}
