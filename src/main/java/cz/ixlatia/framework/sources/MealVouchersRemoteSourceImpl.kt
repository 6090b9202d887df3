/*
 * Adapts the meal voucher API into domain results and keeps a stream of credit states. The suspend
 * methods turn each network result into a Response: on success they map the DTO into a domain
 * model, and on error they copy source, message and type unchanged. The Rx payment methods build a
 * request DTO and call api.service with "v1". They map the reply on api.scheduler, deliver it on
 * the storage executor and turn stream errors into Result.Failure values. Credit states pushed by
 * publishCredits are held in a BehaviorSubject, and getPaymentStatus exposes them.
 */
package cz.ixlatia.framework.sources

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.play.core.assetpacks.x0_2
import cz.ixlatia.api.MealVouchersPaymentResponseMapper
import cz.ixlatia.api.MealVouchersPaymentDetailsResponseMapper
import cz.ixlatia.api.MealVouchersService
import cz.ixlatia.api.MultiInterfaceDispatcher
import cz.ixlatia.api.dto.request.mealVouchers.MealVouchersPayRequestDto
import cz.ixlatia.api.dto.request.mealVouchers.SodexoPayRequestDto
import cz.ixlatia.api.dto.response.mealVouchers.MealVouchersPaymentResponseDto
import cz.ixlatia.api.dto.response.mealVouchers.ProviderTypeDto
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.mealVouchers.CreditState
import cz.ixlatia.domain.model.mealVouchers.MealVoucherProviders
import cz.ixlatia.domain.model.mealVouchers.MealVouchersPayRequest
import cz.ixlatia.domain.model.mealVouchers.SodexoPayError
import cz.ixlatia.domain.model.mealVouchers.SodexoPayRequest
import cz.ixlatia.domain.model.mealVouchers.SodexoPayResponse
import cz.ixlatia.domain.model.mealVouchers.VoucherProvider
import cz.ixlatia.domain.model.mealVouchers.VoucherProviderType
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.model.payment.PayRequest
import cz.ixlatia.framework.networkResultToResponse
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import executors.AppExecutors
import app.mapping.toResponseStatus

class MealVouchersRemoteSourceImpl(
    private val api: MealVouchersService,
) : MealVouchersRemoteSource {
    /**
     * Starts with no value, so subscribers get nothing until the first publish; after that each
     * new subscriber immediately receives the most recent state.
     */
    private val creditStates = io.reactivex.subjects.BehaviorSubject.create<CreditState>()

    // Publishes the credit state only when both credit values are non-zero.
    fun publishCredits(response: MealVouchersPaymentResponseDto) {
        val currentCredits = response.currentCredits
        val totalCredits = response.totalCredits
        // Uses exact equality, so current 0.0 with total 500.0 is skipped and the previous state
        // stays current, while negative values still pass.
        if (currentCredits == 0.0 || totalCredits == 0.0) return
        val mapped = CreditState(currentCredits, totalCredits)
        creditStates.onNext(mapped)
    }

    override suspend fun payWithSodexo(
        sodexoPayRequest: SodexoPayRequest,
    ): Response<SodexoPayResponse> {
        // Only the amount and the consent flag are copied into the request DTO.
        val request =
            SodexoPayRequestDto(
                amount = sodexoPayRequest.amount,
                foodUsageOnlyConsent = sodexoPayRequest.foodUsageOnlyConsent,
            )
        // Both Response branches are handled, so the result is either the mapped success or an
        // Error carrying the original source, message and type.
        return when (val response = api.payWithSodexo(request).networkResultToResponse()) {
            is Response.Success -> {
                val data = response.data
                // A missing error becomes null; when present, its code is kept and a null type or
                // message becomes an empty string.
                Response.Success(
                    SodexoPayResponse(
                        status = data.status.toResponseStatus(),
                        redirectUrl = data.redirectUrl,
                        error = data.error?.let { error ->
                            SodexoPayError(
                                code = error.code,
                                type = error.type ?: "",
                                message = error.message ?: "",
                            )
                        },
                    ),
                    response.source,
                )
            }
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override fun getPaymentStatus(): io.reactivex.Flowable<*> {
        // LATEST keeps only the newest state while a slow subscriber catches up, and
        // distinctUntilChanged drops a repeat, so publishing (100, 500) twice in a row is
        // delivered once.
        val flowable = creditStates.toFlowable(io.reactivex.BackpressureStrategy.LATEST).distinctUntilChanged()
        val executor = AppExecutors.storage
        // Subscribers receive states on the storage executor, not on the thread that called
        // publishCredits.
        return flowable.observeOn(io.reactivex.schedulers.Schedulers.from(executor))
    }

    override suspend fun getMealVoucherProviders(): Response<MealVoucherProviders> {
        return when (val response = api.getSupportedProviders().networkResultToResponse()) {
            is Response.Success -> {
                val dto = response.data
                Response.Success(
                    MealVoucherProviders(
                        providers = dto.supportedTypes.map {
                            // Any unrecognised provider type becomes UNKNOWN and is removed by the
                            // filter below, so [SODEXO, other] yields one provider and the list
                            // may end up empty.
                            val type = when (it.type) {
                                ProviderTypeDto.SODEXO -> VoucherProviderType.SODEXO
                                ProviderTypeDto.BY_ADYEN -> VoucherProviderType.BY_ADYEN
                                else -> VoucherProviderType.UNKNOWN
                            }

                            VoucherProvider(
                                type = type,
                                iconUrl = it.iconUrl,
                                amountDefault = it.amountDefault,
                            )
                        }.filter { it.type != VoucherProviderType.UNKNOWN }
                    ),
                    response.source,
                )
            }
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override fun payWithMealVouchers(mealVouchersPayRequest: MealVouchersPayRequest): io.reactivex.Single<*> {
        // readTree parses the payload string at call time, so malformed JSON throws here before
        // any Single exists, and onErrorReturn cannot catch it.
        val request = MealVouchersPayRequestDto(
            credits = mealVouchersPayRequest.credits,
            foodUsageOnlyConsent = mealVouchersPayRequest.foodUsageOnlyConsent,
            adyenPayload = ObjectMapper().readTree(mealVouchersPayRequest.adyenPayload),
        )
        val response = api.service.payWithAdyen("v1", request)
        val mapped = response.map(
            MealVouchersPaymentResponseMapper(api)::invoke,
        ).subscribeOn(api.scheduler)
        val published = mapped.map(MealVouchersPaymentMapper(this))
        val executor = AppExecutors.storage
        val scheduled = published.observeOn(io.reactivex.schedulers.Schedulers.from(executor))
        // Errors raised inside the chain become a Failure value instead of an onError signal, so
        // callers must check the emitted value for failure.
        return scheduled.onErrorReturn { Result.Failure(Reason.THROWABLE, it.localizedMessage) }
    }

    override suspend fun getPaymentMethods(): Response<PaymentMethodsJson> {
        return when (val response = api.getVoucherPaymentMethods().networkResultToResponse()) {
            is Response.Success -> {
                val jsonDto = response.data
                Response.Success(
                    PaymentMethodsJson(data = jsonDto.data.data.toString()),
                    response.source,
                )
            }
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    /**
     * Declares the checked exception for Java callers; anything thrown while the request is built
     * reaches the caller directly, not through onErrorReturn.
     */
    @Throws(JsonProcessingException::class)
    override fun submitOnlineVoucherAdyenOrder(payRequest: PayRequest): io.reactivex.Single<*> {
        val request = x0_2.z0(payRequest)
        val response = api.service.payAdditionalDetails("v1", request)
        val mapped = response.map(
            MealVouchersPaymentDetailsResponseMapper(api)::invoke,
        ).subscribeOn(api.scheduler)
        // Same pipeline as payWithMealVouchers, but it uses the additional-details call and its
        // own pair of mappers.
        val published = mapped.map(MealVouchersPaymentResultMapper(this))
        val executor = AppExecutors.storage
        val scheduled = published.observeOn(io.reactivex.schedulers.Schedulers.from(executor))
        return scheduled.onErrorReturn { Result.Failure(Reason.THROWABLE, it.localizedMessage) }
    }
}
