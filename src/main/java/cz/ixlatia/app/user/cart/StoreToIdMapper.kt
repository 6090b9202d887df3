/*
 * Function object that reads a store's id, which may be null.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.app.models.Store

internal object StoreToIdMapper : (Store) -> Long? {
    override fun invoke(it: Store): Long? = it.storeId
}
