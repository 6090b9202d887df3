// Stands in for Adyen Checkout's ModelObject (com.adyen.checkout:components-core), which no version
// served here provides: a model read from and written to the checkout API's JSON.
package com.adyen.checkout.core.model

import org.json.JSONObject

abstract class ModelObject {
    /** Turns a model into its JSON object and back. */
    interface Serializer<T : ModelObject> {
        fun serialize(modelObject: T): JSONObject
        fun deserialize(jsonObject: JSONObject): T
    }
}
