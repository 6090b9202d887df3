/*
 * A ShoppingListsCacheSource adding nothing: every member is the interface's own.
 */
package cz.ixlatia.app.source

import shoppinglists.ShoppingListsCacheSource

class ShoppingListsCacheSourceImpl : ShoppingListsCacheSource
