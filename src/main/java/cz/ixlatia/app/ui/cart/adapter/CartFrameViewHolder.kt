/*
 * Wraps a ComponentOrderInfoBorderBinding as a cart view holder and keeps the binding available.
 */
package cz.ixlatia.app.ui.cart.adapter

import databinding.ComponentOrderInfoBorderBinding

class CartFrameViewHolder(val binding: ComponentOrderInfoBorderBinding) : CartViewHolder(binding.root)
