package cache

/**
 * A stored value in one of the wrappers a cache keeps it in.
 */
interface CacheEntry<T> {
    val data: T
}
