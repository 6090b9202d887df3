/*
 * Operations a list may offer, as listed in ShoppingList.actions.
 */
package cz.ixlatia.domain.model.shoppinglists

enum class ShoppingListAction {
    RENAME,
    DELETE,
    CONVERT_TO_ROUTINE,
    SHARE
}
