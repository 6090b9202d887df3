package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional

/**
 * Identity mapper for optional store id
 */
object StoreIdIdentity : (Optional<Long>) -> Optional<Long> {
    override fun invoke(oStoreId: Optional<Long>): Optional<Long> {
        // Returns the same Optional unchanged, including when it is empty.
        return oStoreId
    }
}
