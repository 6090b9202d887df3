package cz.ixlatia.app.vm

import cz.ixlatia.domain.common.Optional

/**
 * A mapper that maps an optional store ID to a boolean value indicating whether a positive store ID is present.
 *
 * @param maybeStoreId An optional store ID.
 * @return `true` if a positive store ID is present, `false` otherwise.
 */
object StoreIdEnabledMapper : (Any?) -> Boolean {
    /**
     * A null result from peek counts as no store, giving false.
     */
    override fun invoke(maybeStoreId: Any?) =
        (maybeStoreId as Optional<*>).peek(PositiveLongPredicate) as Boolean? ?: false
}
