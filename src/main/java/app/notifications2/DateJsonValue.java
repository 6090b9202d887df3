/*
 * Holds a mutable Date and turns it into a JSON object tagged with type "date"; clear empties it
 * so the next output carries JSON null.
 */
package app.notifications2;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class DateJsonValue implements JsonValue<Date> {
    public Date date;

    public DateJsonValue(Date date) {
        this.date = date;
    }

    @Override
    public final void clear() {
        date = null;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        // Integer division truncates milliseconds to whole epoch seconds, so 1500999 ms is written
        // as 1500.
        jsonObj.put("value", date == null ? JSONObject.NULL : date.getTime() / 1000);
        jsonObj.put("type", "date");
        return jsonObj;
    }
}
