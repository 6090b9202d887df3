/*
 * Implements the CacheItem database at schema version 1. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops and validates the single CacheItem table, and hands it to the
 * configured open helper factory. The invalidation tracker watches CacheItem, which lets the DAO's
 * Flow queries run again after writes. clearAllTables empties the table in one transaction.
 */
package cz.ixlatia.cache

import android.content.Context
import androidx.room.RoomOpenHelper
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

@Suppress("UNCHECKED_CAST")
class CacheDatabase_Impl : CacheDatabase() {
  /**
   * The DAO and its prepared statements are made once per database instance, on first access, and
   * shared after that.
   */
  private val daoImpl: CacheItemDaoImpl by lazy {
    CacheItemDaoImpl(this as CacheDatabase)
  }

  override fun createOpenHelper(config: androidx.room.DatabaseConfiguration): androidx.sqlite.db.SupportSQLiteOpenHelper {
    val dbCallback: RoomOpenHelper = RoomOpenHelper(config, object
        : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // hash is TEXT NOT NULL and gets a unique index on the next line, so at most one row
        // exists per hash; id autoincrements.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CacheItem_hash` ON `CacheItem` (`hash`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The identity hash stored here is the first string passed to RoomOpenHelper below, and
        // RoomOpenHelper compares the stored value with that argument on open, so the two have to
        // match.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0541a1baf72b3dd44c045ce150542de')")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `CacheItem`")
      }

      // Runs only after createAllTables on a fresh file, and forwards to the callbacks registered
      // on the builder.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = this@CacheDatabase_Impl.mCallbacks
        _callbacks?.forEach {
          it.onCreate(db)
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // The open connection is stored before internalInitInvalidationTracker(db) and the registered callbacks run.
        this@CacheDatabase_Impl.mDatabase = db
        this@CacheDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks = this@CacheDatabase_Impl.mCallbacks
        _callbacks?.forEach {
          it.onOpen(db)
        }
      }

      override fun onPostMigrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        androidx.room.util.dropFtsSyncTriggers(db)
      }

      // Rebuilds the expected CacheItem layout (five NOT NULL columns, id at primary-key position
      // 1, and the unique ascending hash index) and compares it with what TableInfo.read finds in
      // the file. Any difference returns an invalid result whose message lists both layouts, and
      // Room then fails to open the database.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsCacheItem: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>(5)
        _columnsCacheItem.put("id", androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsCacheItem.put("hash", androidx.room.util.TableInfo.Column("hash", "TEXT", true, 0, null, 1))
        _columnsCacheItem.put("type", androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsCacheItem.put("value", androidx.room.util.TableInfo.Column("value", "TEXT", true, 0, null, 1))
        _columnsCacheItem.put("timeStamp", androidx.room.util.TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1))
        val _indicesCacheItem: HashSet<androidx.room.util.TableInfo.Index> = HashSet<androidx.room.util.TableInfo.Index>(1)
        _indicesCacheItem.add(androidx.room.util.TableInfo.Index("index_CacheItem_hash", true, Arrays.asList("hash"), Arrays.asList("ASC")))
        val _infoCacheItem: androidx.room.util.TableInfo = androidx.room.util.TableInfo("CacheItem", _columnsCacheItem, HashSet(0), _indicesCacheItem)
        val _existingCacheItem: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "CacheItem")
        if (!_infoCacheItem.equals(_existingCacheItem)) {
          return RoomOpenHelper.ValidationResult(false, "CacheItem(cz.ixlatia.cache.CacheItem).\n"
              + " Expected:\n" + _infoCacheItem + "\n"
              + " Found:\n" + _existingCacheItem)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "d0541a1baf72b3dd44c045ce150542de", "13958ba0f8c3c3e10807e41a78a13827")
    val context: Context = config.context
    // The file name and the open-helper factory both come from the builder's configuration.
    val _sqliteConfig: androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, config.name, dbCallback)
    val _helper: androidx.sqlite.db.SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Must run off the main thread. Deletes every cached row inside a transaction; endTransaction in
   * finally rolls the delete back if it throws before being marked successful.
   */
  override fun clearAllTables() {
    assertNotMainThread()
    val _db = openHelper.writableDatabase
    try {
      beginTransaction()
      _db.execSQL("DELETE FROM `CacheItem`")
      setTransactionSuccessful()
    } finally {
      endTransaction()
    }
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only CacheItem is tracked, with no shadow tables or views; Flow queries on that table run
    // again when it is written through Room.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CacheItem")
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // CacheItemDao is listed with no required type converters.
    _typeConvertersMap.put(CacheItemDao::class.java, emptyList<Class<*>>())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out androidx.room.migration.AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out androidx.room.migration.AutoMigrationSpec>> = HashSet<Class<out androidx.room.migration.AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations exist, so both this list and the spec set above are empty.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>):
      List<androidx.room.migration.Migration> {
    val _autoMigrations: List<androidx.room.migration.Migration> = Arrays.asList<androidx.room.migration.Migration>()
    return _autoMigrations
  }

  override fun cacheItemDao(): CacheItemDao = daoImpl
}
