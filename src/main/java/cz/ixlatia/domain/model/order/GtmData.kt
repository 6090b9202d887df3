/*
 * Immutable value holding one transaction's totals, shipping, taxes, currency, payment type and
 * product lines.
 */
package cz.ixlatia.domain.model.order

import cz.ixlatia.domain.model.Price

/**
 * Only transactionId is non-null; products defaults to an empty list but still accepts null.
 */
data class GtmData(
    val transactionId: Long,
    val affiliation: String?,
    val totalPrice: Price?,
    val totalPriceNoVat: Price?,
    val shippingPrice: Price?,
    val taxes: Price?,
    val currency: String?,
    val paymentMethod: PaymentType?,
    val products: List<GtmProduct>? = emptyList(),
)
