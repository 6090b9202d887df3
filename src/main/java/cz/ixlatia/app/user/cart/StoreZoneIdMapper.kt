package cz.ixlatia.app.user.cart

import cz.ixlatia.app.models.Store

internal object StoreZoneIdMapper : (Store) -> Int {

    /**
     * Extracts the store zone id, for use as a mapping function.
     */
    override fun invoke(s: Store): Int = s.zoneId
}
