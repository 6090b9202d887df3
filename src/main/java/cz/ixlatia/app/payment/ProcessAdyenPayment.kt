package cz.ixlatia.app.payment

import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import cz.ixlatia.domain.model.Price

/**
 * AdyenDropInPaymentProvider emits this only after checking that the server supplied a price.
 */
data class ProcessAdyenPayment(
    val paymentMethods: PaymentMethodsApiResponse,
    val price: Price
) : PaymentMarker
