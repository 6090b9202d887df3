/*
 * Room database whose only DAO is the CacheItemDao for cached entries.
 */
package cz.ixlatia.cache

import androidx.room.RoomDatabase

abstract class CacheDatabase : RoomDatabase() {
    abstract fun cacheItemDao(): CacheItemDao
}
