/*
 * Turns the rows of a Room query into CustomEvent objects. call() runs the statement on the
 * database of the given CustomEventDaoImpl, finds each column by name, and builds one event per
 * row. The cursor is closed by use and the statement is released in finally, on success and on any
 * exception alike.
 */
package fentetec.events.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.events.model.CustomEvent
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Callable для выборки списка [CustomEvent] из Room.
 * Курсор закрывается, затем запрос освобождается — в том числе при ошибке.
 */
class CustomEventQueryCallable(
    @JvmField val repository: CustomEventDaoImpl,
    @JvmField val statement: RoomSQLiteQuery
) : Callable<List<CustomEvent>> {

    override fun call(): MutableList<CustomEvent> =
        try {
            // --------------------------------------------------------------------------
            // 1. Выполняем запрос
            // --------------------------------------------------------------------------
            androidx.room.util.query(repository.database, statement, false, null).use { cursor ->

                // ---------------- индексы ----------------
                val idIdx     = getColumnIndexOrThrow(cursor, "id")
                val dateIdx   = getColumnIndexOrThrow(cursor, "date")
                val nameIdx   = getColumnIndexOrThrow(cursor, "name")
                val sourceIdx = getColumnIndexOrThrow(cursor, "source")
                val varsIdx   = getColumnIndexOrThrow(cursor, "vars")

                // ---------------- цикл чтения строк ----------------
                val list = ArrayList<CustomEvent>(cursor.count)
                // The list is presized to cursor.count, and an empty result gives an empty list
                // rather than null.
                while (cursor.moveToNext()) {
                    // UUID из BLOB
                    val uuid: UUID? =
                        if (cursor.isNull(idIdx)) null
                        else {
                            // ByteBuffer reads big-endian, so bytes 0–7 of the blob become the
                            // most significant half of the UUID and bytes 8–15 the least; a blob
                            // shorter than sixteen bytes throws BufferUnderflowException.
                            val byteArray = cursor.getBlob(idIdx)
                            val buf = ByteBuffer.wrap(byteArray)
                            UUID(buf.long, buf.long)
                        }

                    val date     = cursor.getLong(dateIdx)
                    val name     = if (cursor.isNull(nameIdx)) null else cursor.getString(nameIdx)
                    // Source is read without a null check and passed to the DAO's converter
                    // together with the DAO itself.
                    val source   = CustomEventDaoImpl.convertSourceToKotlinValue(repository, cursor.getString(sourceIdx))
                    val vars     = if (cursor.isNull(varsIdx)) null else cursor.getString(varsIdx)

                    // A null id or name fails the !! and throws, so one such row ends the whole
                    // call instead of being skipped.
                    list += CustomEvent(
                        id     = uuid!!,
                        date   = date,
                        name   = name!!,
                        source = source,
                        vars   = vars
                    )
                }
                list
            } // <-- здесь cursor.close() неявно
        } finally {
            statement.release()
        }
}
