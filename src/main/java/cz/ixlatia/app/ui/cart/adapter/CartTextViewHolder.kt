package cz.ixlatia.app.ui.cart.adapter

import app.ui.binding4.TextPairBinding

/**
 * Holds only the binding; callers fill its views directly.
 */
class CartTextViewHolder(val binding: TextPairBinding) : CartViewHolder(binding.root)
