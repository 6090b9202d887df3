package cache

/**
 * Entries expire ttlMs after they are stored; an expired entry is dropped when it is read.
 * Each value is kept as a CacheRecord around an Entry.
 */
class TimedCache<MODEL>(val ttlMs: Long) : CacheReader<MODEL> {

    class Entry<T>(ttlMs: Long, override val data: T) : CacheEntry<T> {
        val expiresAt: Long = System.currentTimeMillis() + ttlMs

        val isExpired: Boolean
            get() = System.currentTimeMillis() >= expiresAt
    }

    class Storage {
        val map: MutableMap<Any, Any> = java.util.concurrent.ConcurrentHashMap()
    }

    val storage = Storage()

    fun put(key: CacheKeyBase, item: MODEL) {
        storage.map[key] = CacheRecord(Entry(ttlMs, item))
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(key: CacheKeyBase): MODEL? {
        val record = storage.map[key] as? CacheRecord<*> ?: return null
        val entry = record.data as Entry<MODEL>
        if (entry.isExpired) {
            storage.map.remove(key, record)
            return null
        }
        return entry.data
    }
}
