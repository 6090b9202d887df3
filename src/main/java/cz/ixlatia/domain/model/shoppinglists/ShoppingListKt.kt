/*
 * Declares an empty class that has no properties or methods.
 */
package cz.ixlatia.domain.model.shoppinglists

class ShoppingListKt
