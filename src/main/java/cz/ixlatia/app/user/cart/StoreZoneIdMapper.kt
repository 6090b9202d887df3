/*
 * Returns a store's zone id, which may be null.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.app.models.Store

internal object StoreZoneIdMapper : (Store) -> Long? {

    override fun invoke(s: Store): Long? = s.zoneId
}
