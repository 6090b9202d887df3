/*
 * Hands the loading binding's root to CartViewHolder without keeping the binding itself.
 */
package cz.ixlatia.app.ui.cart.adapter

import layouts.ListItemCartLoadingBinding

class CartLinearViewHolder(binding: ListItemCartLoadingBinding) : CartViewHolder(binding.root)
