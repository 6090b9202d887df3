package storage2

import app.storage.search.SearchHistoryDao

/**
 * The local store of the search history (the Room database RoomStorage implements it).
 */
interface SearchDatabase {
    fun searchDao(): SearchHistoryDao
}
