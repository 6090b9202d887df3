/*
 * Turns the rows of a Room query into SessionEvent objects. call() runs the statement on the
 * database of the given SessionEventDaoImpl and looks up all eight columns by name first. It then
 * walks the cursor row by row, decoding the id blob, reading the nullable text and number columns,
 * and mapping the code text to an EventType. The cursor is closed by use and the statement is
 * released in finally, whether the call succeeds or throws.
 */
package fentetec.events.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.events.model.EventType
import app.events.model.SessionEvent
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Callable для выборки списка SessionEvent из Room.
 *
 * @param source  DAO, в контексте которого исполняем запрос.
 * @param statement  готовый запрос Room; освобождается после выполнения.
 */
class SessionEventQueryCallable(
    @JvmField val source: SessionEventDaoImpl,
    @JvmField val statement: RoomSQLiteQuery,
) : Callable<List<SessionEvent>> {

    /**
     * Returns a new ArrayList that the caller may change, with rows in the cursor's order.
     */
    override fun call(): MutableList<SessionEvent> =
        try {
            // ---------- открываем курсор -----------------------------------------
            androidx.room.util.query(source.database, statement, false, null)
                .use { cursor ->
                    // --- мапим имена столбцов --
                    val idIndex        = getColumnIndexOrThrow(cursor, "id")
                    // getColumnIndexOrThrow fails at once if the query lacks any of these columns,
                    // before any row is read.
                    val dateIndex      = getColumnIndexOrThrow(cursor, "date")
                    val codeIndex      = getColumnIndexOrThrow(cursor, "code")
                    val hashIndex      = getColumnIndexOrThrow(cursor, "session_hash")
                    val nidIndex       = getColumnIndexOrThrow(cursor, "notification_id")
                    val actionIndex    = getColumnIndexOrThrow(cursor, "notification_action")
                    val messageIndex   = getColumnIndexOrThrow(cursor, "message_id")
                    val valueIndex     = getColumnIndexOrThrow(cursor, "value")

                    // ---------------- собираем строки в List<SessionEvent> ----------
                    val result = ArrayList<SessionEvent>(cursor.count)
                    // An empty cursor skips the loop and yields an empty list.
                    while (cursor.moveToNext()) {
                        // --- UUID из 16-байтного BLOB ------------------------------
                        val uuid: UUID? = if (cursor.isNull(idIndex)) null
                        else {
                            val byteArray = cursor.getBlob(idIndex)
                            // The buffer's default big-endian order takes bytes 0–7 as the high
                            // bits and 8–15 as the low bits; fewer than sixteen bytes throws
                            // BufferUnderflowException.
                            val bb = ByteBuffer.wrap(byteArray)
                            UUID(/* mostSigBits = */ bb.long, /* leastSigBits = */ bb.long)
                        }

                        // --- прямые поля --------------------------------------------------
                        val epochMillis   = cursor.getLong(dateIndex)
                        // Date is read with getLong and no null check, while every other column
                        // below keeps NULL as null.
                        val codeString    = if (cursor.isNull(codeIndex))  null else cursor.getString(codeIndex)
                        val sessionHash   = if (cursor.isNull(hashIndex))  null else cursor.getString(hashIndex)
                        val notificationId= if (cursor.isNull(nidIndex))   null else cursor.getString(nidIndex)
                        val actionCode    = if (cursor.isNull(actionIndex))null else cursor.getString(actionIndex)
                        val messageId     = if (cursor.isNull(messageIndex))null else cursor.getString(messageIndex)
                        // The value column is read as a Long only when it is not NULL, so a
                        // missing value stays null instead of becoming a number.
                        val value         = if (cursor.isNull(valueIndex)) null else cursor.getLong(valueIndex)

                        // --- enum-маппинг -------------------
                        val eventType: EventType? = when (codeString) {
                            // Only these six exact, case-sensitive names map to an EventType. Any
                            // other text throws IllegalArgumentException and aborts the whole
                            // call. A NULL code gives null here but then fails the !! below.
                            null                              -> null
                            "APP_OPEN"                        -> EventType.APP_OPEN
                            "SESSION_END"                     -> EventType.SESSION_END
                            "MESSAGE_STREAM_VIEW"             -> EventType.MESSAGE_STREAM_VIEW
                            "MESSAGE_DETAIL_VIEW"             -> EventType.MESSAGE_DETAIL_VIEW
                            "MESSAGE_IN_APP_TAP"              -> EventType.MESSAGE_IN_APP_TAP
                            "MESSAGE_IN_APP_NOTIFICATION_VIEW"-> EventType.MESSAGE_IN_APP_NOTIFICATION_VIEW
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $codeString")
                        }

                        // --- заливаем итоговую сущность ------------------------------------
                        result += SessionEvent(
                            /* id                   = */ uuid!!,
                            /* date                 = */ epochMillis,
                            /* code                 = */ eventType!!,
                            /* sessionHash          = */ sessionHash,
                            /* notificationId       = */ notificationId,
                            /* notificationAction   = */ actionCode,
                            /* messageId            = */ messageId,
                            /* value                = */ value,
                        )
                    }
                    // Each row either becomes one event or ends the call with an exception, so the
                    // list never holds a partial row.
                    result
                }
        } finally {
            statement.release()
        }
}
