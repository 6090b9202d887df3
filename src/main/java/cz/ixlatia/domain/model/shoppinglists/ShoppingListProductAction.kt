/*
 * Lists the two actions a shopping list product offers: finding similar items or removal.
 */
package cz.ixlatia.domain.model.shoppinglists

enum class ShoppingListProductAction {
  FIND_SIMILAR,
  REMOVE
}
