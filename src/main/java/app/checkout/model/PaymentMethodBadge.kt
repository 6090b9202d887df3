/*
 * A tag with an optional description, used by payment method entries and the payment section.
 */
package app.checkout.model

data class PaymentMethodBadge(
    val tag: String,
    val description: String?
)
