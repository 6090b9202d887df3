/*
 * Wraps one JSON string; as a plain class, two instances compare by reference, not content.
 */
package cz.ixlatia.domain.model.payment

class AdyenDetails(
    val json: String
)
