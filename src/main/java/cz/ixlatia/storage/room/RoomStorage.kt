/*
 * Abstract Room database that also fulfils the SearchDatabase contract.
 */
package cz.ixlatia.storage.room

import androidx.room.RoomDatabase
import storage2.SearchDatabase

abstract class RoomStorage : RoomDatabase(), SearchDatabase
