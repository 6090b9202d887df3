package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional

/**
 * Map optional cart context to optional store
 */
object CartMapper : (Optional<CartContext>) -> Optional<StoreId> {
    override fun invoke(oCart: Optional<CartContext>): Optional<StoreId> {
        // Applies CartToStore to a present cart context to get its store.
        return oCart.map(CartToStore)
    }
}
