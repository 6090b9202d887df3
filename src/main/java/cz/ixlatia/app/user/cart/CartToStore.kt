/*
 * Function object that reads the store from any cart context.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.app.models.Store

internal object CartToStore : (CartContext) -> Store? {
    override fun invoke(it: CartContext): Store? = it.store
}
