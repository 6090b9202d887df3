package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional

/**
 * Map optional store to optional store id
 */
object StoreIdMapper : (Optional<StoreId>) -> Optional<Long> {
    override fun invoke(oStoreId: Optional<StoreId>): Optional<Long> {
        // Applies StoreToIdMapper to a present store to get its id.
        return oStoreId.map(StoreToIdMapper)
    }

}
