/*
 * Routes meal-voucher payment calls to a remote source and also serves as an Adyen payment proxy.
 * submitAdyenPayment stores the payment details, and confirmAdyen later combines them with an
 * Adyen token into a pay request, so the details must be stored first. Both Adyen calls cast the
 * source's Single to Single<Any> and convert each emitted result with resultToResource.
 */
package cz.ixlatia.framework.repositories

import com.fasterxml.jackson.core.JsonProcessingException
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.mealVouchers.MealVouchersAdyenPaymentInfo
import cz.ixlatia.domain.model.mealVouchers.MealVouchersPayRequest
import cz.ixlatia.domain.model.mealVouchers.SodexoPayRequest
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.model.payment.AdyenDetails
import cz.ixlatia.domain.model.payment.PayRequest
import cz.ixlatia.domain.repository.AdyenPaymentProxy
import cz.ixlatia.framework.resultToResource
import cz.ixlatia.framework.sources.MealVouchersRemoteSource
import kotlinx.coroutines.reactive.asFlow
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse
import io.reactivex.Single

class MealVoucherPaymentRepositoryImpl(private val source: MealVouchersRemoteSource) :
    MealVoucherRepository,
    AdyenPaymentProxy {

    /**
     * Set only by submitAdyenPayment; if confirmAdyen reads it before that, it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mealVoucherPaymentInfo: MealVouchersAdyenPaymentInfo

    override suspend fun paySodexo(request: SodexoPayRequest) = source.payWithSodexo(request)

    override fun observePayments() = source.getPaymentStatus().asFlow()

    override suspend fun getMealVoucherProviders() = source.getMealVoucherProviders()

    /**
     * Takes the amount and consent from the stored details and the token from the caller. The
     * unchecked cast inside map assumes each item is a Result of the premium response type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun confirmAdyen(adyenToken: String): Single<Resource<PremiumAdyenPaymentResponse>?> = (source.payWithMealVouchers(
        MealVouchersPayRequest(
            mealVoucherPaymentInfo.amount,
            mealVoucherPaymentInfo.foodUsageOnlyConsent,
            adyenToken
        )
    ) as Single<Any>).map<Resource<PremiumAdyenPaymentResponse>?> { resultToResource(it as Result<PremiumAdyenPaymentResponse>) }

    /**
     * Sends only the token, wrapped in AdyenDetails, so the stored meal-voucher details play no
     * part here.
     */
    @Throws(JsonProcessingException::class)
    @Suppress("UNCHECKED_CAST")
    override fun submitAdyenOrder(adyenToken: String): Single<Resource<PremiumAdyenPaymentResponse>?> =
        (source.submitOnlineVoucherAdyenOrder(PayRequest(AdyenDetails(adyenToken))) as Single<Any>).map<Resource<PremiumAdyenPaymentResponse>?> { resultToResource(it as Result<PremiumAdyenPaymentResponse>) }

    override fun submitAdyenPayment(adyenRequest: MealVouchersAdyenPaymentInfo) {
        mealVoucherPaymentInfo = adyenRequest
    }

    override suspend fun getPaymentMethods(): Response<PaymentMethodsJson> = source.getPaymentMethods()

}
