package cz.ixlatia.app.ui.cart.adapter

import app.ui.binding2.FrameOrLinearBinding

/**
 * The binding is not kept; only its root view is used.
 */
class CartLinearViewHolder(binding: FrameOrLinearBinding) : CartViewHolder(binding.root)
