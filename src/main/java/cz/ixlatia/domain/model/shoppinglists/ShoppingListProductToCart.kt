/*
 * Describes a product quantity bound for the cart, with optional sale and source.
 */
package cz.ixlatia.domain.model.shoppinglists

import cz.ixlatia.domain.model.CartSource

data class ShoppingListProductToCart(
  val productId: Long,
  val quantity: Int,
  val saleId: Long?,
  val source: CartSource?
)
