/*
 * Declares two Adyen calls that each take the payment data as a string and return a Single of a
 * Resource of payment response, which may be null.
 */
package cz.ixlatia.domain.repository

import com.fasterxml.jackson.core.JsonProcessingException
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse
import io.reactivex.Single

interface AdyenPaymentProxy {
    @Throws(JsonProcessingException::class)
    fun confirmAdyen(adyenData: String): Single<Resource<PremiumAdyenPaymentResponse>?>

    @Throws(JsonProcessingException::class)
    fun submitAdyenOrder(adyenData: String): Single<Resource<PremiumAdyenPaymentResponse>?>
}
