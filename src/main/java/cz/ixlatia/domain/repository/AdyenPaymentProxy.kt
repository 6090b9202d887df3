package cz.ixlatia.domain.repository

import com.fasterxml.jackson.core.JsonProcessingException
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse
import `is`.s_2

interface AdyenPaymentProxy {
    @Throws(JsonProcessingException::class)
    fun confirmAdyen(adyenData: String): s_2<Resource<PremiumAdyenPaymentResponse>?>

    @Throws(JsonProcessingException::class)
    fun submitAdyenOrder(adyenData: String): s_2<Resource<PremiumAdyenPaymentResponse>?>
}
