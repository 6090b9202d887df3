/*
 * Binds a CustomEvent to the five placeholders of an INSERT OR REPLACE into custom_events, for the
 * inserts run by CustomEventDaoImpl. Columns are bound by position in the order id, date, name,
 * source, vars, so the SQL column list and the bind indexes must change together. Under OR
 * REPLACE, a row that conflicts on a unique column replaces the existing row instead of failing
 * the insert.
 */
package fentetec.events.dao;

import com.fentetec.mobile.sdk.internal.database.SdkDatabase;

import app.events.model.CustomEvent;
import app.events.source.EventSource;

public final class CustomEventInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public final CustomEventDaoImpl dao;

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `custom_events` (`id`,`date`,`name`,`source`,`vars`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        CustomEvent value = (CustomEvent) entity;
        // Each nullable field binds SQL NULL when absent. A present id is stored as the byte array
        // from Room's UUIDUtil, not as text.
        if (value.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, androidx.room.util.UUIDUtil.convertUUIDToByte(value.getId()));
        }
        // date has no null branch and is always bound as an integer.
        statement.bindLong(2, value.getDate());
        if (value.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getName());
        }
        final String __tmp = convertSourceToDatabaseValue(value.getSource());
        if (__tmp == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, __tmp);
        }
        if (value.getVars() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getVars());
        }
    }

    /**
     * Stores an EventSource as its constant name, so SOURCE_MIXPANEL becomes "SOURCE_MIXPANEL" and
     * null stays null. CustomEventDaoImpl.convertSourceToKotlinValue reverses this, so a new
     * constant needs a case in both methods.
     */
    final String convertSourceToDatabaseValue(EventSource value) {
        if (value == null) {
            return null;
        } else {
            switch (value) {
                case SOURCE_GA:
                    return "SOURCE_GA";
                case SOURCE_MIXPANEL:
                    return "SOURCE_MIXPANEL";
                case SOURCE_FLURRY:
                    return "SOURCE_FLURRY";
                case SOURCE_LOCALYTICS:
                    return "SOURCE_LOCALYTICS";
                case SOURCE_TAPLYTICS:
                    return "SOURCE_TAPLYTICS";
                case SOURCE_AMPLITUDE:
                    return "SOURCE_AMPLITUDE";
                case SOURCE_ADOBE:
                    return "SOURCE_ADOBE";
                case SOURCE_ST_MOBILE:
                    return "SOURCE_ST_MOBILE";
                default: {
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                            + value);
                }
            }
        }
    }

    public CustomEventInsertionAdapter(CustomEventDaoImpl dao, SdkDatabase database) {
        super(database);
        this.dao = dao;
    }
}
