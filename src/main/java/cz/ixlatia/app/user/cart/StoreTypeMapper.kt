/*
 * Reads a store's type, either directly through StoreToTypeMapper or inside an optional through
 * StoreTypeMapper, which maps the optional's contents with StoreToTypeMapper.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.app.models.Store
import cz.ixlatia.domain.model.store.StoreType
import cz.ixlatia.domain.common.Optional

internal object StoreToTypeMapper : (Store) -> StoreType {

    override fun invoke(s: Store): StoreType = s.type
}

/**
 * Map optional store to optional store type
 */
object StoreTypeMapper : (Optional<StoreId>) -> Optional<StoreType> {
    override fun invoke(oStoreType: Optional<StoreId>): Optional<StoreType> {
        return oStoreType.map(StoreToTypeMapper)
    }
}
