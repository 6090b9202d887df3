// Stands in for Adyen Checkout's ModelUtils (com.adyen.checkout:components-core), which no version
// served here provides: null-tolerant (de)serialising of models.
package com.adyen.checkout.core.model

import org.json.JSONArray
import org.json.JSONObject

object ModelUtils {
    @JvmStatic
    fun <T : ModelObject> serializeOpt(modelObject: T?, serializer: ModelObject.Serializer<T>): JSONObject? =
        modelObject?.let { serializer.serialize(it) }

    @JvmStatic
    fun <T : ModelObject> deserializeOptList(jsonArray: JSONArray?, serializer: ModelObject.Serializer<T>): List<T>? =
        jsonArray?.let { array -> (0 until array.length()).map { serializer.deserialize(array.getJSONObject(it)) } }

    @JvmStatic
    fun <T : ModelObject> serializeOptList(list: List<T>?, serializer: ModelObject.Serializer<T>): JSONArray? =
        list?.let { JSONArray(it.map(serializer::serialize)) }
}
