/*
 * Maps the result of submitting an Adyen order to a Resource. It asserts that the response payload
 * is non-null before the shared conversion.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse
import cz.ixlatia.framework.resultToResource

internal object SubmitAdyenResultMapper : (Result<PremiumAdyenPaymentResponse?>) -> Resource<PremiumAdyenPaymentResponse> {
    /**
     * A null value reaching the map lambda throws a NullPointerException from !!.
     */
    override fun invoke(result: Result<PremiumAdyenPaymentResponse?>) = resultToResource(result.map { it!! })
}
