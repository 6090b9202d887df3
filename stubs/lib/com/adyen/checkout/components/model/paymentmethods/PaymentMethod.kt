// Stands in for Adyen Checkout's PaymentMethod (com.adyen.checkout:components-core), which no version
// served here provides: one payment method of the checkout API's list (its type and name).
package com.adyen.checkout.components.model.paymentmethods

import com.adyen.checkout.core.model.ModelObject
import org.json.JSONObject

class PaymentMethod(var type: String? = null, var name: String? = null) : ModelObject() {
    companion object {
        @JvmField
        val SERIALIZER = object : ModelObject.Serializer<PaymentMethod> {
            override fun serialize(modelObject: PaymentMethod): JSONObject =
                JSONObject().putOpt("type", modelObject.type).putOpt("name", modelObject.name)

            override fun deserialize(jsonObject: JSONObject): PaymentMethod =
                PaymentMethod(jsonObject.optString("type").ifEmpty { null }, jsonObject.optString("name").ifEmpty { null })
        }
    }
}
