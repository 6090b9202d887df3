/*
 * Serializable sealed result that carries a result code plus either a Google Pay payment-method
 * string, whose code defaults to 6661, or a JSON payload.
 */
package cz.ixlatia.app.ui

import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.Serializable

sealed class AdyenResult(open val adyenResultCode: Int) : Serializable {

	data class GooglePay(val paymentMethod: String, override val adyenResultCode: Int = 6661) : AdyenResult(adyenResultCode)

	data class Payload(val payload: ObjectNode, override val adyenResultCode: Int) : AdyenResult(adyenResultCode)
}
