/*
 * Binds a SessionEvent to the eight parameters of an insert-or-replace into session_events, in
 * column order: id, date, code, session hash, notification id, notification action, message id and
 * value. Nullable fields become SQL NULL. The id is stored as a byte blob, the event type as the
 * text of its constant, and date and value as integers.
 */
package fentetec.events.dao;


import app.events.model.EventType;
import app.events.model.SessionEvent;

import com.fentetec.mobile.sdk.internal.database.SdkDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SessionEventInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final SessionEventDaoImpl dao;

    public SessionEventInsertAdapter(SessionEventDaoImpl sessionEventDaoImpl, SdkDatabase database) {
        super(database);
        this.dao = sessionEventDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `session_events` (`id`,`date`,`code`,`session_hash`,`notification_id`,`notification_action`,`message_id`,`value`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        SessionEvent sessionEvent = (SessionEvent) obj;
        if (sessionEvent.getId() == null) {
            statement.bindNull(1);
        } else {
            // The id is bound as a blob in the form given by androidx.room.util.UUIDUtil.convertUUIDToByte.
            statement.bindBlob(1, androidx.room.util.UUIDUtil.convertUUIDToByte(sessionEvent.getId()));
        }
        // date is bound unconditionally as a long, so this adapter never stores NULL in that
        // column.
        statement.bindLong(2, sessionEvent.getDate());
        if (sessionEvent.getCode() == null) {
            statement.bindNull(3);
        } else {
            EventType eventType = sessionEvent.getCode();
            String code;
            // Each EventType constant is written as a string equal to its name; for example,
            // MESSAGE_IN_APP_TAP becomes "MESSAGE_IN_APP_TAP". Storing text instead of the ordinal
            // keeps existing rows meaningful if the constants are reordered.
            switch (eventType) {
                case APP_OPEN:
                    code = "APP_OPEN";
                    break;
                case SESSION_END:
                    code = "SESSION_END";
                    break;
                case MESSAGE_STREAM_VIEW:
                    code = "MESSAGE_STREAM_VIEW";
                    break;
                case MESSAGE_DETAIL_VIEW:
                    code = "MESSAGE_DETAIL_VIEW";
                    break;
                case MESSAGE_IN_APP_NOTIFICATION_VIEW:
                    code = "MESSAGE_IN_APP_NOTIFICATION_VIEW";
                    break;
                case MESSAGE_IN_APP_TAP:
                    code = "MESSAGE_IN_APP_TAP";
                    break;
                // Any EventType constant not listed above makes the bind throw, so a new constant
                // needs its own case here before events of that type can be inserted.
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + eventType);
            }
            statement.bindString(3, code);
        }
        String sessionHash = sessionEvent.getSession_hash();
        if (sessionHash == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, sessionHash);
        }
        String notificationId = sessionEvent.getNotification_id();
        if (notificationId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, notificationId);
        }
        String notificationAction = sessionEvent.getNotification_action();
        if (notificationAction == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, notificationAction);
        }
        String messageId = sessionEvent.getMessage_id();
        if (messageId == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, messageId);
        }
        // value is a nullable Long; null is stored as NULL, not 0, which keeps a missing value
        // distinct from zero.
        Long value = sessionEvent.getValue();
        if (value == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, value.longValue());
        }
    }
}
