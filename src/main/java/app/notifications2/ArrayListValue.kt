package app.notifications2

import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds a mutable [ArrayList] of values together with its type name. For
 * `date`-typed lists each [Date] entry is converted to Unix seconds; every
 * other type serializes the list as a plain JSON array.
 */
class ArrayListValue<T>(
    val type: String,
    var values: ArrayList<T>?,
) : JsonValue<ArrayList<T>> {

    override fun clear() {
        values = null
    }

    override fun toJson(): JSONObject {
        val json = JSONObject()
        val list = values
        if (list == null) {
            // A null list still writes the "value" key as JSON null instead of leaving it out.
            json.put("value", JSONObject.NULL)
        } else {
            if (type == "date") {
                val arr = JSONArray()
                for (item in values as ArrayList<*>) {
                    if (item is Date) {
                        // Milliseconds become whole seconds by truncation, e.g. 1_700_000_000_999
                        // ms gives 1_700_000_000. Entries that are not Dates are skipped.
                        arr.put(item.time / 1000)
                    }
                }
                json.put("value", arr)
            } else {
                json.put("value", JSONArray(values))
            }
        }
        json.put("type", type)
        return json
    }
}
