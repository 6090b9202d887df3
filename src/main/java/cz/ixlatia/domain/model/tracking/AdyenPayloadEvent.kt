/*
 * Reports a payload message as an INFO-level checkout event under ADYEN_PAYLOAD.
 */
package cz.ixlatia.domain.model.tracking

class AdyenPayloadEvent(
    message: String
) : CheckoutEventData(
    level = KibanaLevel.INFO,
    event = KibanaEvent.ADYEN_PAYLOAD,
    data = message
)
