/*
 * Contract for values that can be reset with clear and serialised to JSON.
 */
package app.notifications2;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonValue<T> {
    void clear();
    JSONObject toJson() throws JSONException;
}
