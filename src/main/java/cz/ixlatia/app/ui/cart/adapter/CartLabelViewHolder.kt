package cz.ixlatia.app.ui.cart.adapter

import app.ui.binding4.TextPairBinding3

/**
 * Holds only the binding; callers fill its views directly.
 */
class CartLabelViewHolder(val binding: TextPairBinding3) : CartViewHolder(binding.root)
