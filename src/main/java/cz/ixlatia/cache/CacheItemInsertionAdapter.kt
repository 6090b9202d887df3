/*
 * Tells Room how to write a CacheItem into the insert statement that the DAO reuses.
 */
package cz.ixlatia.cache


class CacheItemInsertionAdapter(
  val dao: CacheItemDaoImpl,
  database: CacheDatabase,
) : androidx.room.EntityInsertionAdapter<CacheItem>(database) {  public override fun createQuery(): String = "INSERT OR REPLACE INTO `CacheItem` (`id`,`hash`,`type`,`value`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?)"

  /**
   * Binds in column order. An id of 0 turns NULL through nullif, so SQLite assigns one, and the
   * Date is stored as milliseconds.
   */
  public override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: CacheItem) {
    statement.bindLong(1, entity.id)
    statement.bindString(2, entity.hash)
    statement.bindString(3, entity.type)
    statement.bindString(4, entity.value)
    statement.bindLong(5, entity.timeStamp.time)
  }
}
