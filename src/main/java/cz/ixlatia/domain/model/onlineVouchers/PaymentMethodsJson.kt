/*
 * Wraps a single string, data, with no parsing or validation.
 */
package cz.ixlatia.domain.model.onlineVouchers

data class PaymentMethodsJson(
    val data: String
)
