/*
 * Models a session event keyed by an EventType code, with a timestamp in seconds and an optional
 * hash, ids, action and value. SessionEventParser.parse builds one from comma-separated text.
 * toJson writes it back with only the optional fields that are not null, and the random id is not
 * written.
 */
package app.events.model

import app.util.AppUtils
import java.text.ParseException
import java.util.Date
import java.util.UUID
import org.json.JSONObject

/**
 * The default date is the construction time in whole epoch seconds, the same as the parser's
 * fallback for a blank date token.
 */
data class SessionEvent(val id: UUID = UUID.randomUUID(), val date: Long = Date(System.currentTimeMillis()).time / 1000, val code: EventType,
                        val session_hash: String? = null, val notification_id: String? = null,
                        val notification_action: String? = null,
                        val message_id: String? = null, val value: Long? = null) {

    fun toJson(): JSONObject {
        val obj = JSONObject()
        obj.put("date", date)
        obj.put("code", code.value)
        session_hash?.let {
            obj.put("session_hash", it)
        }
        notification_id?.let {
            obj.put("notification_id", it)
        }
        notification_action?.let {
            obj.put("notification_action", it)
        }
        message_id?.let {
            obj.put("message_id", it)
        }
        value?.let {
            obj.put("value", it)
        }
        return obj
    }

    object SessionEventParser {

        @Throws(ParseException::class)
        fun parse(event: String): SessionEvent {

            val chunks = event.split(",").toTypedArray()
            // The tokens are, in order: session, code, date, value, message id, notification id,
            // session hash and an optional notification action. For example,
            // "session,<code>,,,,,h" has 7 tokens and gives the current time, value 0 and hash
            // "h".
            if (chunks.size < 7 || chunks.size > 8) {
                throw ParseException("Wrong number of tokens. Found <" + chunks.size + "> should be 7 or 8", 0)
            }

            if (chunks[0] != "session") {
                throw ParseException("First token is not 'session'", 0)
            }

            val codeStr = AppUtils.getValidStringAt(chunks, 1)
            val code = EventType.values().firstOrNull { it.value == codeStr }
            if(code == null) throw ParseException("Invalid Session Event Code", 1)

            val date = if (AppUtils.isBlankOrNullString(chunks[2])) Date().time / 1000 else chunks[2].toLong()
            // A blank value becomes 0 rather than null, so parsed events always write value in
            // toJson.
            val value = if (AppUtils.isBlankOrNullString(chunks[3])) 0L else chunks[3].toLong()

            val messageId = AppUtils.getValidStringAt(chunks, 4)
            val notificationId = AppUtils.getValidStringAt(chunks, 5)

            // The ParseException offsets here and in the code check hold the token index, not a
            // character position.
            val sessionHash = AppUtils.getValidStringAt(chunks, 6) ?: throw ParseException("Session Hash is missing", 6)

            val notificationAction = AppUtils.getValidStringAt(chunks, 7)

            return SessionEvent(
                date = date,
                message_id = messageId,
                code = code,
                notification_id = notificationId,
                notification_action = notificationAction,
                value = value,
                session_hash = sessionHash)
        }
    }
}
