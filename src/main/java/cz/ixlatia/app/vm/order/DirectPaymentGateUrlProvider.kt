/*
 * Turns the payment gate URL from a submitted order into a success response, or into an error when
 * the payment or its URL is null.
 */
package cz.ixlatia.app.vm.order

import cz.ixlatia.app.models.order.SubmitOrderResponse
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response

class DirectPaymentGateUrlProvider(private val submitData: SubmitOrderResponse) {

    suspend operator fun invoke() =
        submitData.payment?.gateUrl?.let {
            Response.Success(it)
        } ?: run {
            Response.Error(ErrorSource.THROWABLE, "Gate url not received")
        }

}
