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
import `is`.e_2

interface PremiumRepository {
    /**
     * This is the only suspending member here; the others return e_2 wrappers.
     */
    suspend fun getLandingPage(): Response<MutableList<PremiumLandingPageItem?>?>?
    fun getPremiumInfo(): e_2<Resource<PremiumInfo?>?>
    /**
     * Unlike the neighbouring getters, the config is not wrapped in Resource.
     */
    fun getVoucherConfig(): e_2<OnlineVoucherPremiumConfig?>
    /**
     * A mutable property, so implementations must keep the assigned value, including null, for
     * later reads.
     */
    var pricePremiumType: PricePremiumType?
    fun getPremiumProfile(): e_2<Resource<PremiumProfile?>?>
    fun getPayMethod(): e_2<Resource<PaymentMethodsJson?>?>
    fun cancel(): e_2<Resource<ResponseStatus?>?>
}
