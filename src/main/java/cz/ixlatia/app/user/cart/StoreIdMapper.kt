package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional

/**
 * Map optional store to optional store id
 */
object StoreIdMapper : (Optional<StoreId>) -> Optional<Id.BasicId> {
    override fun invoke(oStoreId: Optional<StoreId>): Optional<Id.BasicId> {
        // Applies StoreToIdMapper to a present store to get its id.
        return oStoreId.map(StoreToIdMapper)
    }

}
