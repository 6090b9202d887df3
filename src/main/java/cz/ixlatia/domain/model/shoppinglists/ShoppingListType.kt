/*
 * Distinguishes a general shopping list from a routine one.
 */
package cz.ixlatia.domain.model.shoppinglists

enum class ShoppingListType {
  GENERAL,
  ROUTINE
}
