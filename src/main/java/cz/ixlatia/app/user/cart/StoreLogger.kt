/*
 * Logs the store optional's string form; CartCache runs it once for every item each subscriber
 * receives.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.common.Logger

/**
 * Logs the current store
 */
object StoreLogger : (Optional<StoreId>) -> Unit {
    override fun invoke(store: Optional<StoreId>) {
        Logger.log("store: $store")
    }
}
