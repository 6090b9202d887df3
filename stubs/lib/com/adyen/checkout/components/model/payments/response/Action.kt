// Stands in for Adyen Checkout's Action (com.adyen.checkout:components-core), which no version served
// here provides: a follow-up step the payment API asks for (its type and payment data).
package com.adyen.checkout.components.model.payments.response

import com.adyen.checkout.core.model.ModelObject
import org.json.JSONObject

class Action(var type: String? = null, var paymentData: String? = null) : ModelObject() {
    companion object {
        @JvmField
        val SERIALIZER = object : ModelObject.Serializer<Action> {
            override fun serialize(modelObject: Action): JSONObject =
                JSONObject().putOpt("type", modelObject.type).putOpt("paymentData", modelObject.paymentData)

            override fun deserialize(jsonObject: JSONObject): Action =
                Action(jsonObject.optString("type").ifEmpty { null }, jsonObject.optString("paymentData").ifEmpty { null })
        }
    }
}
