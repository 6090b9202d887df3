package app.payment

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson

/**
 * Holds the payment methods response together with the currency code.
 */
data class PaymentMethodsInfo(
        val resource: Response<PaymentMethodsJson>,
        val currencyCode: String
)
