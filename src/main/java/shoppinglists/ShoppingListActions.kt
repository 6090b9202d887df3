package shoppinglists

import cz.ixlatia.domain.model.shoppinglists.ShoppingListPreview

/**
 * What the shopping lists row of the favourites screen asks of its host: a new list, an open list,
 * and the lists' tutorial.
 */
interface ShoppingListActions {
    fun onCreateNewShoppingListRequest()

    fun onShoppingListInUseRequest(preview: ShoppingListPreview)

    fun openShoppingListsTutorial()
}
