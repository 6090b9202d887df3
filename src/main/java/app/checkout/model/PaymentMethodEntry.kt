/*
 * One payment type offered in the payment section, with its enabled flag, optional texts and
 * badge; as a plain class it compares by identity.
 */
package app.checkout.model

import cz.ixlatia.domain.model.order.PaymentType

class PaymentMethodEntry(
    val type: PaymentType,
    val enabled: Boolean,
    val label: String?,
    val summary: String?,
    val badge: PaymentMethodBadge?
)
