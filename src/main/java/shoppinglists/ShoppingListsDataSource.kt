package shoppinglists

/** The shopping lists' data source the sources module binds; no caller reads a member of it yet. */
interface ShoppingListsDataSource
