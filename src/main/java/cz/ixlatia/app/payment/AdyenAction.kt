/*
 * Marker carrying an Adyen payment action as a raw JSON object.
 */
package cz.ixlatia.app.payment

import com.fasterxml.jackson.databind.node.ObjectNode

data class AdyenAction(val paymentAction: ObjectNode) : PaymentMarker
