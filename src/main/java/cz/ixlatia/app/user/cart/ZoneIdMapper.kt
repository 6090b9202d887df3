package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional

/**
 * Map optional store to optional zone id
 */
object ZoneIdMapper : (Optional<StoreId>) -> Optional<Long> {
    override fun invoke(oZoneId: Optional<StoreId>): Optional<Long> {
        // Uses StoreZoneIdMapper; the zone id shares the store id's BasicId type.
        return oZoneId.map(StoreZoneIdMapper)
    }
}
