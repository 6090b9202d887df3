/*
 * Holds a mutable value of any type with a fixed type tag and writes both into a JSON object;
 * clear drops the value while the tag stays.
 */
package app.notifications2;

import org.json.JSONException;
import org.json.JSONObject;

public final class GenericJsonValue<T> implements JsonValue<T>{
    public T value;
    public final String type;

    public GenericJsonValue(T value, String type){
        this.value = value;
        this.type = type;
    }

    @Override
    public final void clear() {
        value = null;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        // A null value is written as JSONObject.NULL, because put with a plain null would remove
        // the "value" key instead.
        jsonObj.put("value", value == null ? JSONObject.NULL : value);
        jsonObj.put("type", type);
        return jsonObj;
    }
}
