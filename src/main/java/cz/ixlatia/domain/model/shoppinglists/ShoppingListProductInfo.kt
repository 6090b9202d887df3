/*
 * Pairs a product id with its amount and an availability flag.
 */
package cz.ixlatia.domain.model.shoppinglists

data class ShoppingListProductInfo(
  val id: Long,
  val amount: Int,
  val isAvailable: Boolean
)
