/*
 * Implements the Room database that holds one table, `search`, with a unique phrase and an update
 * value per row. It lazily creates the search-history DAO and builds an open helper whose delegate
 * creates, drops and validates that table. Room's RoomOpenHelper checks the stored identity hash
 * against the hashes passed to it, and onValidateSchema compares the live table with the expected
 * layout. Callbacks registered in mCallbacks are forwarded on create, open and destructive
 * migration. The invalidation tracker watches only `search`, and clearAllTables empties it and
 * compacts the file.
 */
package cz.ixlatia.storage.room

import android.content.Context
import androidx.room.RoomOpenHelper
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.storage.search.SearchHistoryDao
import app.storage.search.SearchHistoryDaoImpl
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class RoomStorage_Impl : RoomStorage() {
  /**
   * Cached DAO instance; volatile so the unlocked first read in searchDao sees an instance fully
   * published by another thread.
   */
  @Volatile
  @JvmField
  var _searchDao: SearchHistoryDaoImpl? = null

  /**
   * Double-checked locking: the fast path returns the cached DAO without a lock, and the re-check
   * under the lock ensures two racing threads create only one SearchHistoryDaoImpl.
   */
  override fun searchDao(): SearchHistoryDaoImpl {
    if (_searchDao != null) {
      return _searchDao!!
    }
    synchronized(this) {
      if (_searchDao == null) {
        _searchDao = SearchHistoryDaoImpl(this)
      }
      return _searchDao!!
    }
  }

  override fun clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below block
    // on disk I/O.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `search`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs in finally, so the WAL checkpoint happens even if the delete failed; VACUUM runs only
      // outside a transaction, since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // No shadow tables or views, so observers are notified only for changes to `search`.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "search")
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 17 is the schema version handed to the delegate; RoomOpenHelper uses it to decide whether
    // migration is needed.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(17) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Table and column names, types and NOT NULL flags here must match the ColumnSpecs built
        // in onValidateSchema. Otherwise that check reports a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_phrase` TEXT NOT NULL, `updated` INTEGER NOT NULL)")
        // Ensures one row per phrase; onValidateSchema expects exactly this unique ascending
        // index, so renaming it here alone fails validation.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_search_phrase` ON `search` (`search_phrase`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash written here is the same string passed as the first hash to RoomOpenHelper below. Change
        // both together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55e992dadb580f2777495300965ad0a7')")
      }

      // Called on destructive migration: drops the table, then tells each registered callback so
      // it can react to the data loss.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `search`")
        val _database = this@RoomStorage_Impl
        val _callbacks = _database.mCallbacks
        if (_callbacks != null) {
          val _size = _callbacks.size
          for (i in 0 until _size) {
            // A null check on each registered callback, which then hears of the destructive migration
            _database.mCallbacks!![i].javaClass
            _database.mCallbacks!![i].onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _database = this@RoomStorage_Impl
        val _callbacks = _database.mCallbacks
        if (_callbacks != null) {
          val _size = _callbacks.size
          for (i in 0 until _size) {
            _database.mCallbacks!![i].onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is stored before the invalidation tracker is initialised and callbacks run,
        // so both can use it.
        this@RoomStorage_Impl.mDatabase = db
        this@RoomStorage_Impl.internalInitInvalidationTracker(db)
        val _callbacks = this@RoomStorage_Impl.mCallbacks
        if (_callbacks != null) {
          val _size = _callbacks.size
          for (i in 0 until _size) {
            this@RoomStorage_Impl.mCallbacks!![i].onOpen(db)
          }
        }
      }

      override fun onPostMigrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes FTS sync triggers before migration runs.
        androidx.room.util.dropFtsSyncTriggers(db)
      }

      // Builds the expected TableInfo and compares it with what TableInfo.read finds on disk.
      // Primary-key position 1 marks id as the only key column, and 0 marks the others as outside
      // the key. On mismatch the result is false with both descriptions in the message.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsSearch: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsSearch.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearch.put("search_phrase", TableInfo.Column("search_phrase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearch.put("updated", TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearch: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSearch: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesSearch.add(TableInfo.Index("index_search_search_phrase", true, Arrays.asList("search_phrase"),
            Arrays.asList("ASC")))
        val _infoSearch: TableInfo = TableInfo("search", _columnsSearch, _foreignKeysSearch, _indicesSearch)
        val _existingSearch: TableInfo = TableInfo.read(db, "search")
        if (!_infoSearch.equals(_existingSearch)) {
          return RoomOpenHelper.ValidationResult(false,
              "search(cz.ixlatia.storage.entity.SearchHistory).\n"
                  + " Expected:\n" + _infoSearch + "\n"
                  + " Found:\n" + _existingSearch)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "55e992dadb580f2777495300965ad0a7", "3d81fd0f3eeddd441fccb4c0741a6874")
    val _context: Context = config.context
    // Uses the database name from config and this callback; the factory in config decides which
    // SQLite helper is built.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(_context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No auto-migrations are declared, so the list is empty.
    return Arrays.asList(*arrayOf<Migration>())
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    // The DAO is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(SearchHistoryDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }
}
