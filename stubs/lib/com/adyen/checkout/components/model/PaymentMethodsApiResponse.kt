// Stands in for Adyen Checkout's PaymentMethodsApiResponse (com.adyen.checkout:components-core), which
// no version served here provides: the checkout API's list of payment methods.
package com.adyen.checkout.components.model

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.core.model.ModelObject
import com.adyen.checkout.core.model.ModelUtils
import org.json.JSONObject

class PaymentMethodsApiResponse(var paymentMethods: List<PaymentMethod>? = null) : ModelObject() {
    companion object {
        @JvmField
        val SERIALIZER = object : ModelObject.Serializer<PaymentMethodsApiResponse> {
            override fun serialize(modelObject: PaymentMethodsApiResponse): JSONObject =
                JSONObject().putOpt("paymentMethods", ModelUtils.serializeOptList(modelObject.paymentMethods, PaymentMethod.SERIALIZER))

            override fun deserialize(jsonObject: JSONObject): PaymentMethodsApiResponse =
                PaymentMethodsApiResponse(ModelUtils.deserializeOptList(jsonObject.optJSONArray("paymentMethods"), PaymentMethod.SERIALIZER))
        }
    }
}
