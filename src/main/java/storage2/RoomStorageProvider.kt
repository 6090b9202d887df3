/*
 * Builds the Room database for the RoomStorage class each time create is called.
 */
package storage2

import android.content.Context
import androidx.room.Room
import cz.ixlatia.storage.room.RoomStorage
import java.util.concurrent.Executors

class RoomStorageProvider(val context: Context) : StorageProvider<RoomStorage> {
    /**
     * A schema change with no migration drops and recreates the tables, losing their data; each
     * call creates two new four-thread pools, one for queries and one for transactions.
     */
    override fun create(): RoomStorage = Room.databaseBuilder(
        context = context,
        klass = RoomStorage::class.java,
        name = "ixlatia_shopping",
    )
        .fallbackToDestructiveMigration()
        .setQueryExecutor(Executors.newFixedThreadPool(4))
        .setTransactionExecutor(Executors.newFixedThreadPool(4))
        .addCallback(RoomCallback(this))
        .build()
}
