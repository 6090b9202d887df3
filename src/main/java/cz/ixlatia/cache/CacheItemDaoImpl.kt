/*
 * Implements CacheItemDao over the CacheDatabase. The insertion adapter and the two delete
 * statements are made once in init and reused on each call. Writes run in transactions, and the
 * deletes suspend through CoroutinesRoom.execute. The two lookups return Flows that Room queries
 * again whenever CacheItem changes, matching only rows newer than the given date.
 */
package cz.ixlatia.cache

import androidx.room.RoomSQLiteQuery
import androidx.room.RoomDatabase
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class CacheItemDaoImpl(
  __db: CacheDatabase,
) : CacheItemDao {
  @JvmField val __converter: DateConverter = DateConverter()

  @JvmField val __db: RoomDatabase

  val __insertAdapterOfCacheItem: CacheItemInsertionAdapter

  val __preparedStmtOfDeleteByHash: DeleteByHashQuery

  val __preparedStmtOfClear: DeleteAllQuery
  init {
    this.__db = __db
    this.__insertAdapterOfCacheItem = CacheItemInsertionAdapter(this, __db)
    this.__preparedStmtOfDeleteByHash = DeleteByHashQuery(__db)
    this.__preparedStmtOfClear = DeleteAllQuery(__db)
  }

  /**
   * All items share one statement inside a single transaction. setTransactionSuccessful() is
   * reached only if every insert succeeds.
   */
  public override fun insert(vararg item: CacheItem): Unit {
    // Throws if called inside a suspending Room transaction; insert blocks and runs on the
    // caller's thread.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _stmt: androidx.sqlite.db.SupportSQLiteStatement = __insertAdapterOfCacheItem.acquire()
      try {
        for (_entity: CacheItem in item) {
          __insertAdapterOfCacheItem.bind(_stmt, _entity)
          // INSERT OR REPLACE and the unique hash index mean that an item whose hash already
          // exists replaces that row, and an id of 0 becomes NULL, so a new id is assigned.
          // Example: inserting hash "a" twice leaves one row, which holds the second item's value
          // and a higher id.
          _stmt.executeInsert()
        }
      } finally {
        __insertAdapterOfCacheItem.release(_stmt)
      }
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override suspend fun deleteByHash(hash: String?): Unit = androidx.room.CoroutinesRoom.execute(__db, true, Callable<Unit>
      {
    val _stmt: androidx.sqlite.db.SupportSQLiteStatement = __preparedStmtOfDeleteByHash.acquire()
    var _argIndex: Int = 1
    // A null hash is bound as SQL NULL rather than rejected.
    if (hash == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex,
          hash)
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // The statement returns to its shared holder only after the transaction ends, whether or not
      // the delete succeeded.
      __preparedStmtOfDeleteByHash.release(_stmt)
    }
  })

  public override fun getByHashSince(hash: String, date: Date): Flow<CacheItem?> {
    // The date bound is exclusive: with date.time 1000, a row stamped 1000 is skipped and one
    // stamped 1001 matches. LIMIT 1 keeps at most one row.
    val _sql: String = "SELECT * FROM cacheItem WHERE timeStamp > ? AND hash IS ? LIMIT 1"
    val _statement: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, date.time)
    _argIndex = 2
    _statement.bindString(_argIndex, hash)
    return androidx.room.CoroutinesRoom.createFlow(__db, false, arrayOf("cacheItem"), FindItemCallable(this, _statement))
  }

  public override fun getByHashesSince(hashes: ArrayList<String?>, date: Date):
      Flow<List<CacheItem?>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM CacheItem WHERE timeStamp > ? AND hash IN (")
    val _inputSize: Int = hashes.size
    // Writes one placeholder per hash. Three hashes give IN (?,?,?) and four arguments, with the
    // date at index 1 and the hashes at 2 to 4; an empty list gives IN () with only the date
    // bound.
    for (i in 0 until _inputSize) {
      _stringBuilder.append("?")
      if (i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, date.time)
    _argIndex = 2
    for (_item: String? in hashes) {
      // Null entries are bound as NULL, which IN never matches, so they select nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    return androidx.room.CoroutinesRoom.createFlow(__db, false, arrayOf("CacheItem"), GetAllCallable(this, _statement))
  }

  public override suspend fun deleteAll(): Int? = androidx.room.CoroutinesRoom.execute(__db, true, Callable<Int?> {
    val _stmt: androidx.sqlite.db.SupportSQLiteStatement = __preparedStmtOfClear.acquire()
    __db.beginTransaction()
    try {
      // The count of deleted rows is what deleteAll returns.
      val _result: Int? = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      _result
    } finally {
      __db.endTransaction()
      __preparedStmtOfClear.release(_stmt)
    }
  })
}
