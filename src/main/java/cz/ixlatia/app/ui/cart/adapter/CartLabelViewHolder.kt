/*
 * Wraps a ListItemCartCategoryBinding as a cart view holder and keeps the binding available.
 */
package cz.ixlatia.app.ui.cart.adapter

import databinding.ListItemCartCategoryBinding

class CartLabelViewHolder(val binding: ListItemCartCategoryBinding) : CartViewHolder(binding.root)
