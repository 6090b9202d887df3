package cz.ixlatia.storage.room

import androidx.room.z_2
import storage2.SearchDatabase

/**
 * Abstract. RoomStorage_Impl is the concrete class that supplies the overrides.
 */
abstract class RoomStorage : z_2(), SearchDatabase
