/*
 * A payment marker that wraps the Adyen payment methods response.
 */
package cz.ixlatia.app.payment

import com.adyen.checkout.components.model.PaymentMethodsApiResponse

class PaymentMethodsLoaded(val paymentMethods: PaymentMethodsApiResponse) : PaymentMarker
