package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional

/**
 * Map optional store to optional store type
 */
object StoreTypeMapper : (Optional<StoreId>) -> Optional<Long> {
    override fun invoke(oStoreType: Optional<StoreId>): Optional<Long> {
        // The store type comes back as a plain Long via StoreToTypeMapper.
        return oStoreType.map(StoreToTypeMapper)
    }
}
