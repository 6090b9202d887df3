/*
 * Declares remote calls for premium: profile and info reads, payment, cancellation, payment
 * methods, additional payment details and the landing page. Every call except the landing page
 * returns an Rx Single of Result; the landing page is a suspend call returning Response. pay and
 * getAdditionalDetails declare Jackson's JsonProcessingException for Java callers.
 */
package cz.ixlatia.domain.source

import com.fasterxml.jackson.core.JsonProcessingException
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.model.payment.PayRequest
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse
import cz.ixlatia.domain.model.premium.PremiumInfo
import cz.ixlatia.domain.model.premium.PremiumLandingPageItem
import cz.ixlatia.domain.model.premium.PremiumPayRequest
import cz.ixlatia.domain.model.premium.PremiumProfile
import io.reactivex.Single

interface PremiumRemoteSource {

    fun getPremiumProfile(): Single<Result<PremiumProfile>>

    fun getPremiumInfo(): Single<Result<PremiumInfo>>

    @Throws(JsonProcessingException::class)
    fun pay(req: PremiumPayRequest): Single<Result<PremiumAdyenPaymentResponse>>

    fun cancel(): Single<Result<ResponseStatus>>

    fun getPayMethod(): Single<Result<PaymentMethodsJson>>

    /**
     * Takes the generic PayRequest, not PremiumPayRequest, yet returns the same response type as
     * pay.
     */
    @Throws(JsonProcessingException::class)
    fun getAdditionalDetails(req: PayRequest): Single<Result<PremiumAdyenPaymentResponse>>

    suspend fun getLandingPage(): Response<List<PremiumLandingPageItem>>
}
