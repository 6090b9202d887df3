package cz.ixlatia.app.user.cart

import cz.ixlatia.app.models.Store
import cz.ixlatia.domain.common.Optional

/**
 * Map optional cart context to optional store
 */
object CartMapper : (Optional<CartContext>) -> Optional<Store> {
    override fun invoke(oCart: Optional<CartContext>): Optional<Store> {
        // Applies CartToStore to a present cart context to get its store.
        return oCart.map(CartToStore)
    }
}
