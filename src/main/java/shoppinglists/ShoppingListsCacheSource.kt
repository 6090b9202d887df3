package shoppinglists

/** The shopping lists' cache the sources module binds; no caller reads a member of it yet. */
interface ShoppingListsCacheSource
