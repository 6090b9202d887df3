package cache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** What a cache stores stays readable for its lifetime and is dropped once that has passed. */
class TimedCacheTest {

    @Test
    fun anEntryIsReadBackUnderAnEqualKeyWithinItsLifetime() {
        val cache = TimedCache<String>(60_000L)
        cache.put(CacheKey(7L), "seven")
        assertEquals("seven", cache[CacheKey(7L)])
        assertNull(cache[CacheKey(8L)])
    }

    @Test
    fun anExpiredEntryReadsAsMissingAndLeavesTheStorage() {
        val cache = TimedCache<String>(0L)
        cache.put(CacheKey(7L), "seven")
        assertNull(cache[CacheKey(7L)])
        assertFalse(cache.storage.map.containsKey(CacheKey(7L)))
    }
}
