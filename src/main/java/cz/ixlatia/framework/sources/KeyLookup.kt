package cz.ixlatia.framework.sources

import cache.CacheKeyBase
import cache.CacheReader
import cz.ixlatia.domain.common.Optional

/**
 * Reads one key from the cache contents an AbstractCache publishes: the live entry, or an empty
 * Optional when there is none or it has expired.
 */
class KeyLookup(private val key: CacheKeyBase) : (Any?) -> Any? {
    override fun invoke(reader: Any?): Any? = Optional((reader as CacheReader<*>)[key])
}
