/*
 * Returns the ids that a MultiResult reports as unavailable, for use in stream map calls.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.model.MultiResult

object UnavailableIdsMapper : (MultiResult<Long, *>) -> List<Long> {
    override fun invoke(result: MultiResult<Long, *>) = result.getUnavailable()
}
