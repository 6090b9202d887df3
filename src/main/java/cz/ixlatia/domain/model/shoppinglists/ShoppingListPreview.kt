/*
 * Carries what is needed to show a shopping list summary; several fields are nullable.
 */
package cz.ixlatia.domain.model.shoppinglists

data class ShoppingListPreview(
  val id: Long,
  val name: String,
  val numberOfProducts: Int,
  val firstThreeProductsIds: List<Long>,
  val remainingNumberOfProducts: Int?,
  val description: String?,
  val descriptionIcon: String?
)
