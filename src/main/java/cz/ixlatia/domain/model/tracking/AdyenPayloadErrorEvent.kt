/*
 * Reports a payload error message as an INFO-level checkout event under ADYEN_PAYLOAD_ERROR.
 */
package cz.ixlatia.domain.model.tracking

class AdyenPayloadErrorEvent(
    message: String
) : CheckoutEventData(
    level = KibanaLevel.INFO,
    event = KibanaEvent.ADYEN_PAYLOAD_ERROR,
    data = message
)
