/*
 * Wraps a ListItemCartCategorySamplesBinding as a cart view holder and keeps the binding
 * available.
 */
package cz.ixlatia.app.ui.cart.adapter

import databinding.ListItemCartCategorySamplesBinding

class CartTextViewHolder(val binding: ListItemCartCategorySamplesBinding) : CartViewHolder(binding.root)
