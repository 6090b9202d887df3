/*
 * Serves premium membership data: landing page, info, profile, payment methods, voucher config and
 * cancellation, mostly as Flowable streams. It also holds pricePremiumType as a mutable property
 * that may be null.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.onlineVouchers.OnlineVoucherPremiumConfig
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.model.premium.PremiumInfo
import cz.ixlatia.domain.model.premium.PremiumLandingPageItem
import cz.ixlatia.domain.model.premium.PremiumProfile
import cz.ixlatia.domain.model.premium.PricePremiumType
import io.reactivex.Flowable

interface PremiumRepository {
    /**
     * This is the only suspending member here; the others return Flowable wrappers.
     */
    suspend fun getLandingPage(): Response<List<PremiumLandingPageItem>>
    fun getPremiumInfo(): Flowable<Resource<PremiumInfo>>
    /**
     * Emits the config directly, without the Resource wrapper that the other streams use.
     */
    fun getVoucherConfig(): Flowable<OnlineVoucherPremiumConfig>
    var pricePremiumType: PricePremiumType?
    fun getPremiumProfile(): Flowable<Resource<PremiumProfile>>
    fun getPayMethod(): Flowable<Resource<PaymentMethodsJson>>
    /**
     * cancel emits only a ResponseStatus wrapped in Resource, not the updated profile.
     */
    fun cancel(): Flowable<Resource<ResponseStatus>>
}
