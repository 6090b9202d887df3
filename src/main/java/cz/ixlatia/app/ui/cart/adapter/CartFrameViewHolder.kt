package cz.ixlatia.app.ui.cart.adapter

import app.ui.binding4.LanguageItemBinding

/**
 * Holds only the binding; callers fill its views directly.
 */
class CartFrameViewHolder(val binding: LanguageItemBinding) : CartViewHolder(binding.root)
