/*
 * Registers a fresh cache in the global CacheRegistry, observes one key and checks that
 * clearCaches makes the observer see an empty Optional after the stored value.
 */
package cz.ixlatia.framework.sources

import cache.CacheKey
import cz.ixlatia.domain.common.Optional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On logout every registered cache is emptied, and a reader of a key sees its entry go. */
@RunWith(RobolectricTestRunner::class)
class CacheRegistryTest {

    @Test
    fun notifyingEmptiesEveryRegisteredCache() {
        val cache = AbstractCache<String, CacheKey>(60_000L)
        // The registry's list is shared, so the finally block removes this cache even when an
        // assertion fails.
        CacheRegistry.caches.add(cache)
        try {
            cache.put(CacheKey(1L), "one")
            val reads = cache.observe(CacheKey(1L)).test()
            reads.awaitCount(1)

            CacheRegistry.clearCaches()
            // The second emission comes from the clearing.
            reads.awaitCount(2)

            assertEquals(listOf(Optional("one"), Optional.empty<String>()), reads.values())
        } finally {
            CacheRegistry.caches.remove(cache)
        }
    }
}
