/*
 * Returns the unavailable ids of a multi-result; the price fetch uses them to decide which ids to
 * request remotely.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.model.MultiResult

object UnavailableIdsSelector : (MultiResult<Long, *>) -> List<Long> {
    override fun invoke(multi: MultiResult<Long, *>): List<Long> {
        return multi.getUnavailable()
    }
}
