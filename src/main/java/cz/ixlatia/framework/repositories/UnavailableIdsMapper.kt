package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.model.MultiResult

/**
 * Ids the cache reports as unavailable. fetchProductStocks sends exactly these to the remote
 * source.
 */
object UnavailableIdsMapper : (MultiResult) -> List<Long> {
    override fun invoke(result: MultiResult) = result.unavailable
}
