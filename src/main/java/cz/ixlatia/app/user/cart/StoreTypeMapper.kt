package cz.ixlatia.app.user.cart

import cz.ixlatia.app.models.Store

/**
 * Extracts the store type; yields null when the store has none.
 */
internal object StoreTypeMapper : (Store) -> String? {

    override fun invoke(s: Store): String? = s.type
}
