/*
 * Wraps one AdyenDetails value; as a plain class, equality is by reference.
 */
package cz.ixlatia.domain.model.payment

class PayRequest(
    val additionalDetails: AdyenDetails
)
