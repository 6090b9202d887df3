package storage2

import androidx.room.RoomDatabase

/** The Room callback of the database that [provider] builds. */
class RoomCallback(val provider: StorageProvider<*>) : RoomDatabase.Callback()
