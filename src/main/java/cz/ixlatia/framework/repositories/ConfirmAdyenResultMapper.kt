/*
 * Turns a payment-confirmation result into a Resource. It requires a non-null response payload
 * before handing the result to the shared resultToResource conversion.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse
import cz.ixlatia.framework.resultToResource

internal object ConfirmAdyenResultMapper :
    (Result<PremiumAdyenPaymentResponse?>) -> Resource<PremiumAdyenPaymentResponse> {
    /**
     * The !! throws a NullPointerException for any null value the map lambda receives.
     */
    override fun invoke(result: Result<PremiumAdyenPaymentResponse?>) = resultToResource(result.map { it!! })
}
