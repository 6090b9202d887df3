package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.payment.AdyenPaymentData
import io.reactivex.Flowable

interface AdyenRepository {
    val paymentResult: Flowable<Resource<ResponseStatus>>

    /**
     * Unlike AdyenPaymentProxy, this takes a nullable payload, so each implementation decides what
     * a null payload means.
     */
    fun confirmAdyen(adyenData: String?): AdyenPaymentData
    fun submitAdyenOrder(adyenData: String?): AdyenPaymentData
}
