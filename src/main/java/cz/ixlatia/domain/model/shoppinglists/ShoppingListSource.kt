/*
 * Tags where a shopping list action comes from, with each singleton subclass carrying a fixed
 * string name taken from the private companion constants. Because the class is sealed, a when over
 * it can cover every case without an else branch.
 */
package cz.ixlatia.domain.model.shoppinglists

/**
 * sourceName is set only through the subclass constructors, so it always holds one of the seven
 * constants below.
 */
sealed class ShoppingListSource(val sourceName: String) {

  object ProductDetail : ShoppingListSource(PRODUCT_DETAIL)

  object ShoppingList : ShoppingListSource(SHOPPING_LISTS)

  object ShoppingListCart : ShoppingListSource(SHOPPING_LIST_CART)

  object ShoppingListOrder : ShoppingListSource(SHOPPING_LIST_ORDER)

  object ShoppingListOrderItem : ShoppingListSource(SHOPPING_LIST_ORDER_ITEM)

  object ShoppingListShared : ShoppingListSource(SHARED_SHOPPING_LIST)

  object Whisperer : ShoppingListSource(WHISPERER)

  companion object {

    /**
     * These are private, so callers read the strings only through sourceName.
     */
    private const val SHARED_SHOPPING_LIST = "shoppingListShared"
    private const val SHOPPING_LISTS = "shoppingLists"
    private const val PRODUCT_DETAIL = "productDetail"
    private const val WHISPERER = "whisperer"
    private const val SHOPPING_LIST_CART = "shoppingListCart"
    private const val SHOPPING_LIST_ORDER = "shoppingListOrder"
    private const val SHOPPING_LIST_ORDER_ITEM = "shoppingListOrderItem"
  }
}
