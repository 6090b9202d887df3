package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional

/**
 * Identity mapper for optional store id
 */
object StoreIdIdentity : (Optional<Id.BasicId>) -> Optional<Id.BasicId> {
    override fun invoke(oStoreId: Optional<Id.BasicId>): Optional<Id.BasicId> {
        // Returns the same Optional unchanged, including when it is empty.
        return oStoreId
    }
}
