/*
 * Converts between nullable millisecond timestamps and Dates, treating null and 0 alike as no
 * date.
 */
package cz.ixlatia.storage.room.converters;

import java.util.Date;

public class DateConverter {
    public static Date toDate(Long timestamp) {
        return timestamp == null || timestamp == 0 ? null : new Date(timestamp);
    }

    public static Long toTimestamp(Date date) {
        return date != null ? date.getTime() : 0L;
    }
}
