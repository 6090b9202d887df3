package cz.ixlatia.cache

import androidx.compose.animation.core.v_2
import androidx.room.d0_2
import androidx.room.z_2
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.w0_2

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class CacheItemDaoImpl(
  __db: CacheDatabase,
) : CacheItemDao {
  val converter: v_2 = v_2()

  val __db: z_2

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
   * All items share one statement inside a single transaction. A() is reached only if every insert
   * succeeds.
   */
  public override fun insert(vararg item: CacheItem): Unit {
    __db.l()
    __db.m()
    try {
      val _stmt: androidx.sqlite.db.SupportSQLiteStatement = __insertAdapterOfCacheItem.a()
      try {
        for (_entity: CacheItem in item) {
          __insertAdapterOfCacheItem.e(_stmt, _entity)
          _stmt.executeInsert()
        }
      } finally {
        __insertAdapterOfCacheItem.d(_stmt)
      }
      __db.A()
    } finally {
      __db.p()
    }
  }

  public override suspend fun deleteByHash(hash: String?): Unit = androidx.room.i_2.c(__db, Callable<Unit>
      {
    val _stmt: androidx.sqlite.db.SupportSQLiteStatement = __preparedStmtOfDeleteByHash.a()
    var _argIndex: Int = 1
    if (hash == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.e(_argIndex,
          hash)
    }
    __db.m()
    try {
      _stmt.executeUpdateDelete()
      __db.A()
    } finally {
      __db.p()
      __preparedStmtOfDeleteByHash.d(_stmt)
    }
  })

  public override fun getByHashSince(hash: String, date: Date): w0_2<CacheItem?> {
    // Only rows strictly newer than date match, and LIMIT 1 yields at most one item.
    val _sql: String = "SELECT * FROM cacheItem WHERE timeStamp > ? AND hash IS ? LIMIT 1"
    val _statement: d0_2 = d0_2.d(2, _sql)
    var _argIndex: Int = 1
    _statement.p(_argIndex, date.time)
    _argIndex = 2
    _statement.e(_argIndex, hash)
    // Observes cacheItem, so the flow runs the query again after that table changes.
    return androidx.room.i_2.a(__db, arrayOf("cacheItem"), FindItemCallable(this, _statement))
  }

  public override fun getByHashesSince(hashes: ArrayList<String?>, date: Date):
      w0_2<List<CacheItem?>> {
    // One placeholder per hash. For example, three hashes give "IN (?,?,?)" and four arguments,
    // with the date first.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM CacheItem WHERE timeStamp > ? AND hash IN (")
    val _inputSize: Int = hashes.size
    for (i in 0 until _inputSize) {
      _stringBuilder.append("?")
      if (i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 1 + _inputSize
    val _statement: d0_2 = d0_2.d(_argCount, _sql)
    var _argIndex: Int = 1
    _statement.p(_argIndex, date.time)
    _argIndex = 2
    for (_item: String? in hashes) {
      // A null hash binds SQL NULL, which IN never matches.
      if (_item == null) {
        _statement.N0(_argIndex)
      } else {
        _statement.e(_argIndex, _item)
      }
      _argIndex++
    }
    // Observes CacheItem, so the flow runs the query again after that table changes.
    return androidx.room.i_2.a(__db, arrayOf("CacheItem"), GetAllCallable(this, _statement))
  }

  public override suspend fun count(): Int? = androidx.room.i_2.c(__db, Callable<Int?> {
    val _stmt: androidx.sqlite.db.SupportSQLiteStatement = __preparedStmtOfClear.a()
    __db.m()
    try {
      val _result: Int? = _stmt.executeUpdateDelete()
      __db.A()
      _result
    } finally {
      __db.p()
      __preparedStmtOfClear.d(_stmt)
    }
  })
}
