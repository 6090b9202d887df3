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
   * Lazy, so the DAO and its prepared statements are built once, on first use.
   */
  private val daoImpl: CacheItemDaoImpl by lazy {
    CacheItemDaoImpl(this as CacheDatabase)
  }

  override fun createOpenHelper(config: androidx.room.DatabaseConfiguration): y4.d_2 {
    val dbCallback: RoomOpenHelper = RoomOpenHelper(config, object
        : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL)")
        // The unique hash index makes INSERT OR REPLACE overwrite the row for an existing hash
        // instead of adding a second one.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CacheItem_hash` ON `CacheItem` (`hash`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0541a1baf72b3dd44c045ce150542de')")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Drops the table and all cached rows.
        db.execSQL("DROP TABLE IF EXISTS `CacheItem`")
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = this@CacheDatabase_Impl.g
        _callbacks?.forEach {
          it.a(db)
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // The open connection is stored before x(db) and the registered callbacks run.
        this@CacheDatabase_Impl.a = db
        this@CacheDatabase_Impl.x(db)
        val _callbacks = this@CacheDatabase_Impl.g
        _callbacks?.forEach {
          it.b(db)
        }
      }

      override fun onPostMigrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        androidx.room.util.dropFtsSyncTriggers(db)
      }

      // Rebuilds the expected table shape with five non-null columns and the unique hash index,
      // then compares it with the table on disk.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsCacheItem: HashMap<String, v4.a_2.a_3> = HashMap<String, v4.a_2.a_3>(5)
        _columnsCacheItem.put("id", v4.a_2.a_3(1, 1, "id", "INTEGER", null, true))
        _columnsCacheItem.put("hash", v4.a_2.a_3(0, 1, "hash", "TEXT", null, true))
        _columnsCacheItem.put("type", v4.a_2.a_3(0, 1, "type", "TEXT", null, true))
        _columnsCacheItem.put("value", v4.a_2.a_3(0, 1, "value", "TEXT", null, true))
        _columnsCacheItem.put("timeStamp", v4.a_2.a_3(0, 1, "timeStamp", "INTEGER", null, true))
        val _indicesCacheItem: HashSet<v4.a_2.d_2> = HashSet<v4.a_2.d_2>(1)
        _indicesCacheItem.add(v4.a_2.d_2(Arrays.asList("hash"), Arrays.asList("ASC"), "index_CacheItem_hash", true))
        val _infoCacheItem: v4.a_2 = v4.a_2("CacheItem", _columnsCacheItem, HashSet(0), _indicesCacheItem)
        val _existingCacheItem: v4.a_2 = v4.a_2.a(db, "CacheItem")
        // Any difference fails validation, with the expected and found descriptions in the
        // message.
        if (!_infoCacheItem.equals(_existingCacheItem)) {
          return RoomOpenHelper.ValidationResult(false, "CacheItem(cz.ixlatia.cache.CacheItem).\n"
              + " Expected:\n" + _infoCacheItem + "\n"
              + " Found:\n" + _existingCacheItem)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "d0541a1baf72b3dd44c045ce150542de", "13958ba0f8c3c3e10807e41a78a13827")
    val context: Context = config.a
    val _sqliteConfig: y4.d_2.b_2 = y4.d_2.b_2(context, config.b, dbCallback)
    val _helper: y4.d_2 = config.c.a(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CacheItem")
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(CacheItemDao::class.java, emptyList<Class<*>>())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
    val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet<Class<Any>>()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<out Any>, Any>):
      List<u4.a_2> {
    val _autoMigrations: List<u4.a_2> = Arrays.asList<u4.a_2>()
    return _autoMigrations
  }

  override fun cacheItemDao(): CacheItemDao = daoImpl
}
