package cache

/**
 * The outer wrapper of a value in a cache's storage map.
 */
class CacheRecord<T>(override val data: T) : CacheEntry<T>
