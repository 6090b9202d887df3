package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.payment.AdyenPaymentData
import io.reactivex.Flowable

interface AdyenRepository {
    val paymentResult: Flowable<Resource<ResponseStatus>>

    /**
     * Null when the call failed; the drop-in service maps that to an error.
     */
    fun confirmAdyen(adyenData: String): AdyenPaymentData?
    fun submitAdyenOrder(adyenData: String): AdyenPaymentData?
}
