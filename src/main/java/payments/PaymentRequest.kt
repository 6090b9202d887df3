package payments

import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import cz.ixlatia.domain.model.Price

/** What the Adyen drop-in is opened with: the shop's payment methods and the price to pay. */
data class PaymentRequest(
    val paymentMethodsApiResponse: PaymentMethodsApiResponse,
    val price: Price?
)
