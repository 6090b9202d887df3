/*
 * Reports an issue under the StoreIdIssue tag when a store id optional is empty; a present id
 * produces no output.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.common.logAndReport
import cz.ixlatia.domain.common.Optional

/**
 * StoreId emptiness logger
 */
object StoreIdEmptyLogger : (Optional<Long>) -> Unit {
    override fun invoke(id: Optional<Long>) {
        if (id.isEmpty()) logAndReport(
            "StoreIdIssue",
            "StoreId is empty!"
        )
    }
}
