/*
 * Pairs a LastPaymentMethod with a PaymentType in one value.
 */
package app.checkout.model

import cz.ixlatia.domain.model.order.PaymentType

data class PaymentMethodInfoWrapper(
    val lastPaymentMethod: LastPaymentMethod,
    val paymentType: PaymentType
)
