/*
 * Converts a payment-methods result to a Resource through the shared resultToResource helper, with
 * no null checks or other changes.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.framework.resultToResource

internal object PaymentMethodsResultMapper : (Result<PaymentMethodsJson>) -> Resource<PaymentMethodsJson> {
    override fun invoke(result: Result<PaymentMethodsJson>) = resultToResource(result)
}
