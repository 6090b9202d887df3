/*
 * Models a named event with a timestamp in seconds, an optional EventSource and optional
 * Base64-encoded vars. CustomEventParser.parse builds one from comma-separated text, and toJson
 * turns it into JSON. The parser only splits and checks tokens. The vars stay encoded until toJson
 * decodes them, so bad vars show up there and not at parse time. The random id is never written to
 * JSON.
 */
package app.events.model

import android.util.Base64
import app.events.source.EventSource
import app.notifications2.Defaults
import app.notifications2.StateHandler
import app.util.AppUtils
import org.json.JSONObject
import java.text.ParseException
import java.util.Date
import java.util.UUID

data class CustomEvent(val id: UUID, val date: Long, val name: String, val source: EventSource?, val vars: String?) {

    fun toJson(): JSONObject {
        val obj = JSONObject()
        obj.put("date", date)
        obj.put("name", name)
        source?.let {
            obj.put("source", it.value)
        }

        // Vars that fail Base64 or JSON decoding are left out of the output instead of failing the
        // call. The error is logged only when Defaults.DEBUG is set, and the StateHandler
        // singleton is created on demand for that.
        if(vars != null) {
            var varsJSONObject: JSONObject? = null
            try {
                val decodedByteArray = Base64.decode(vars, 0)
                varsJSONObject = JSONObject(String(decodedByteArray, Charsets.UTF_8))
            } catch (e: Exception) {
                if(Defaults.DEBUG){
                    if (StateHandler.instance == null) {
                        StateHandler.instance = StateHandler()
                    }
                    StateHandler.instance!!.logger.log("FentetecMobile", "Failed to convert string: " + vars + "  from base64 to JSONObject. Error: " + e)
                }
            }

            if(varsJSONObject != null) {
                obj.put("vars", varsJSONObject)
            }
        }

        return obj
    }

    object CustomEventParser {

        @Throws(ParseException::class)
        fun parse(event: String): CustomEvent {

            // Kotlin's split keeps trailing empty tokens. For example, "custom,tap,,app" gives 4
            // chunks: the date becomes the current epoch seconds, the name is "tap", and the
            // source is the EventSource whose value is "app", or null if none matches. Vars can
            // sit last because Base64 text holds no commas.
            val chunks = event.split(",".toRegex()).toTypedArray()
            if (chunks.size < 4 || chunks.size > 5) {
                throw ParseException("Wrong number of tokens. Found <" + chunks.size + "> should be either 4 or 5", 0)
            }

            if (chunks[0] != "custom") {
                throw ParseException("First token is not 'custom'", 0)
            }

            val vars = if(chunks.size == 5 && !AppUtils.isBlankOrNullString(chunks[4])){
                chunks[4]
            }
            else{
                null
            }
            val sourceStr = AppUtils.getValidStringAt(chunks, 3)
            // a missing source defaults to mobile, an unknown one stays null
            val source = if (sourceStr != null) EventSource.values().firstOrNull { it.value == sourceStr }
                else EventSource.SOURCE_ST_MOBILE

            // A non-numeric date token makes toLong throw NumberFormatException, not
            // ParseException.
            return CustomEvent(UUID.randomUUID(), if(AppUtils.isBlankOrNullString(chunks[2])) Date().time / 1000 else chunks[2].toLong(), chunks[1], source, vars)
        }
    }
}
