/*
 * Callback for a shopping list being deleted, or selected with a nullable item id.
 */
package cz.ixlatia.app.ui.shoppinglists.whisperer;

public interface ShoppingListWhispererListener {

    void onShoppingListDeleted(long shoppingListId);

    void onShoppingListSelected(long shoppingListId, Long itemId);
}
