package cz.ixlatia.cache

import androidx.room.z_2

/**
 * Room database whose only table, CacheItem, is reached through cacheItemDao.
 */
abstract class CacheDatabase : z_2() {
    abstract fun cacheItemDao(): CacheItemDao
}
