package cache

/**
 * Read access to a cache's current entries.
 */
interface CacheReader<MODEL> {
    /**
     * The live entry under the key, or null when there is none or it has expired.
     */
    operator fun get(key: CacheKeyBase): MODEL?

    fun read(key: CacheKeyBase): MODEL? = get(key)
}
