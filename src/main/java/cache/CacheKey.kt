package cache

/**
 * A cache key made of one value (a product id, a store id, a fixed name).
 */
data class CacheKey(val id: Any) : CacheKeyBase
