/*
 * Holds recommended product ids under an optional group name.
 */
package cz.ixlatia.domain.model.shoppinglists

data class ShoppingListsRecommendedProducts(
  val name: String?,
  val productIds: List<Long>
)
