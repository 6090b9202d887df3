/*
 * Adapts the premium API service to the domain's PremiumRemoteSource. Each Rx method sends a call
 * through api.service and passes the retrofit result to a converter or mapper built from the same
 * api. A private mapper object then turns the resulting NetworkResult into a domain Result, and
 * FailureMapper turns any error in the chain into a Result value, so subscribers see no error
 * signal. The landing page is the one suspend call: it goes through networkResultToResponse and
 * maps each DTO item to a landing page item, dropping those it cannot place.
 */
package cz.ixlatia.framework.sources

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.play.core.assetpacks.x0_2
import cz.ixlatia.api.dto.request.premium.PremiumPayRequestDto
import cz.ixlatia.api.dto.request.premium.PremiumPaymentTypeDto
import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ObjectNodeDataResponse
import cz.ixlatia.api.dto.response.premium.AdvantageTypeDto
import cz.ixlatia.api.dto.response.premium.PremiumBenefits2Dto
import cz.ixlatia.api.dto.response.premium.PremiumButtonDto
import cz.ixlatia.api.dto.response.premium.PremiumHeaderAboutDto
import cz.ixlatia.api.dto.response.premium.PremiumHeaderDto
import cz.ixlatia.api.dto.response.premium.PremiumInfoDto
import cz.ixlatia.api.dto.response.premium.PremiumPaymentResponseDto
import cz.ixlatia.api.dto.response.premium.PremiumProductListDto
import cz.ixlatia.api.dto.response.premium.PremiumProfileDto
import cz.ixlatia.api.dto.response.premium.PremiumQuestionAnswersDto
import cz.ixlatia.api.dto.response.premium.PremiumUnknownStructureItemDto
import cz.ixlatia.api.premium.BaseResponseConverter
import cz.ixlatia.api.premium.PremiumApiService
import cz.ixlatia.api.premium.PremiumBaseResponseConverter
import cz.ixlatia.api.premium.PremiumCancelResponseMapper
import cz.ixlatia.api.premium.PremiumPayMethodResponseMapper
import cz.ixlatia.api.premium.PremiumPaymentResponseConverter
import cz.ixlatia.api.premium.PremiumPaymentResponseMapper
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.model.payment.PayRequest
import cz.ixlatia.domain.model.premium.Benefit
import cz.ixlatia.domain.model.premium.BenefitType
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse
import cz.ixlatia.domain.model.premium.PremiumInfo
import cz.ixlatia.domain.model.premium.PremiumLandingPageItem
import cz.ixlatia.domain.model.premium.PremiumPayRequest
import cz.ixlatia.domain.model.premium.PremiumProfile
import cz.ixlatia.domain.model.premium.PricePremiumType
import cz.ixlatia.domain.model.premium.QuestionAnswer
import cz.ixlatia.domain.source.PremiumRemoteSource
import cz.ixlatia.framework.networkResultToResponse
import cz.ixlatia.framework.repositories.ThrowableResultMapper
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.mapping.PremiumMappers
import app.mapping.toResponseStatus
import network.result.NetworkResult
import retrofit2.adapter.rxjava2.Result as CallResult

/** The typed conversion of a raw network result that the mappers below read. */
@Suppress("UNCHECKED_CAST")
private fun <T> NetworkResult<*>.toResult(): Result<T> = cz.ixlatia.framework.toResult(this as NetworkResult<T>)

/**
 * Its only state is api, which supplies the service, the scheduler the calls subscribe on, and the
 * argument given to each per-call converter.
 */
class PremiumRemoteSourceImpl(private val api: PremiumApiService) : PremiumRemoteSource {

    override fun cancel(): Single<Result<ResponseStatus>> {
        // The body is read as an ErrorResponse, so a successful cancel with no body yields Success
        // with null content, not an error.
        return api.service.postCancel("v1")
            .map(PremiumCancelResponseMapper(api)::invoke)
            .subscribeOn(api.scheduler)
            .map(CancelResultMapper)
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .onErrorReturn(FailureMapper(1))
    }

    @Throws(JsonProcessingException::class)
    override fun getAdditionalDetails(req: PayRequest): Single<Result<PremiumAdyenPaymentResponse>> {
        // The request body is built by x0_2.z0 before the Single exists, so anything thrown there
        // reaches the caller directly and never passes through onErrorReturn.
        return api.service.postAdditionalDetails("v1", x0_2.z0(req))
            .map(PremiumPaymentResponseMapper(api)::invoke)
            .subscribeOn(api.scheduler)
            .map(AdditionalDetailsMapper)
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .onErrorReturn(FailureMapper(1))
    }

    // Items are mapped only on success; an error keeps its source, message and type but is rebuilt
    // because its data type changes.
    override suspend fun getLandingPage(): Response<List<PremiumLandingPageItem>> =
        when (val response = api.getLandingPage().networkResultToResponse()) {
            is Response.Success -> Response.Success(
                response.data.mapNotNull {
                    // This when is the lambda's value, so it must cover every DTO subtype. Null
                    // results are dropped by mapNotNull, whether from the unknown item or from an
                    // unplaceable benefit block, so the list can be shorter than the response or
                    // empty.
                    when (it) {
                        is PremiumBenefits2Dto -> {
                            // A benefit block whose version is neither PRIMARY nor SECONDARY
                            // yields null here, so let is skipped and the whole block is dropped,
                            // advantages included.
                            when (it.version) {
                                AdvantageTypeDto.PRIMARY -> BenefitType.PRIMARY
                                AdvantageTypeDto.SECONDARY -> BenefitType.SECONDARY
                                else -> null
                            }?.let { type ->
                                PremiumLandingPageItem.PremiumLandingPageItemBenefits(
                                    it.title,
                                    it.subtitle,
                                    type,
                                    it.advantages.map { advantage ->
                                        Benefit(
                                            title = advantage.title,
                                            iconUrl = advantage.icon.orEmpty(),
                                            content = advantage.content.orEmpty(),
                                        )
                                    },
                                )
                            }
                        }
                        is PremiumButtonDto -> PremiumLandingPageItem.PremiumLandingPageItemButton(
                            text = it.title.orEmpty(), link = it.link,
                        )
                        is PremiumHeaderAboutDto -> PremiumLandingPageItem.PremiumLandingPageItemAbout(
                            title = it.title.orEmpty(),
                            subtitle = it.subtitle.orEmpty(),
                            backgroundUrl = it.backgroundUrl,
                            started = it.started,
                            beforeText = it.beforeTitle,
                            afterText = it.afterTitle,
                        )
                        is PremiumHeaderDto -> PremiumLandingPageItem.PremiumLandingPageItemHeader(
                            title = it.title ?: "",
                            subtitle = it.subtitle ?: "",
                            iconUrl = it.iconUrl,
                            backgroundUrl = it.backgroundUrl
                        )
                        is PremiumProductListDto -> PremiumLandingPageItem.PremiumLandingPageItemProductsList(
                            title = it.title,
                            subtitle = it.subtitle,
                            products = it.products
                        )
                        is PremiumQuestionAnswersDto -> PremiumLandingPageItem.PremiumLandingPageItemQuestionAnswers(
                            title = it.title,
                            subtitle = it.subtitle,
                            questions = it.questions.map { question ->
                                QuestionAnswer(
                                    question = question.question,
                                    answer = question.answer,
                                )
                            })
                        // The unknown item is matched as a single object, not by type check, and
                        // always maps to null.
                        PremiumUnknownStructureItemDto -> null
                    }
                },
                response.source,
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }

    override fun getPayMethod(): Single<Result<PaymentMethodsJson>> {
        // The payment methods arrive as a JSON object node; PaymentMethodsMapper passes that node
        // to x0_2.w0 without reading it.
        return api.service.getPayMethod("v1")
            .map(PremiumPayMethodResponseMapper(api)::invoke)
            .subscribeOn(api.scheduler)
            .map(PaymentMethodsMapper)
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .onErrorReturn(FailureMapper(1))
    }

    override fun getPremiumInfo(): Single<Result<PremiumInfo>> {
        // Unlike the other calls, this one uses PremiumBaseResponseConverter and FailureMapper(2).
        // The cast fixes the body type for the converter, but type erasure means only CallResult
        // itself is checked at runtime.
        return api.service.getPremiumInfo("v1")
            .map { PremiumBaseResponseConverter<PremiumInfoDto?>(api)(it as CallResult<BaseResponse<PremiumInfoDto?>?>) }
            .subscribeOn(api.scheduler)
            .map(PremiumInfoMapper)
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .onErrorReturn(FailureMapper(2))
    }

    override fun getPremiumProfile(): Single<Result<PremiumProfile>> {
        // The general BaseResponseConverter is used here; as with the info call, the cast is
        // checked only against CallResult, not its body type.
        return api.service.getPremiumProfile("v1")
            .map { BaseResponseConverter<PremiumProfileDto?>(api)(it as CallResult<BaseResponse<PremiumProfileDto?>?>) }
            .subscribeOn(api.scheduler)
            .map(PremiumProfileMapper)
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .onErrorReturn(FailureMapper(1))
    }

    @Throws(JsonProcessingException::class)
    override fun pay(req: PremiumPayRequest): Single<Result<PremiumAdyenPaymentResponse>> {
        // readTree parses adyenData as JSON while the DTO is built, before any request is sent.
        // Malformed JSON therefore throws JsonProcessingException straight to the caller, matching
        // the @Throws declaration, instead of becoming a Result.
        val premiumPayRequestDto = PremiumPayRequestDto(
            type = when (req.pricePremiumType) {
                // Any PricePremiumType value other than these three is sent as UNKNOWN, so the
                // request is still made rather than failing here.
                PricePremiumType.CHANGE_CARD_PREMIUM -> PremiumPaymentTypeDto.CHANGE_CARD_PREMIUM
                PricePremiumType.MONTHLY_PREMIUM -> PremiumPaymentTypeDto.MONTHLY_PREMIUM
                PricePremiumType.YEARLY_PREMIUM -> PremiumPaymentTypeDto.YEARLY_PREMIUM
                else -> PremiumPaymentTypeDto.UNKNOWN
            },
            adyenPayload = ObjectMapper().readTree(req.adyenData)
        )
        // The body is a bare PremiumPaymentResponseDto with no BaseResponse wrapper, which is the
        // type PayResponseMapper reads back.
        return api.service.postPay("v1", premiumPayRequestDto)
            .map { PremiumPaymentResponseConverter(api)(it as CallResult<PremiumPaymentResponseDto?>) }
            .subscribeOn(api.scheduler)
            .map(PayResponseMapper)
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .onErrorReturn(FailureMapper(1))
    }


    // Every mapper below relies on the file's unchecked toResult cast. The type named there must
    // match what the preceding converter produced, or the mismatch shows up only when content is
    // read.
    private object PremiumInfoMapper : (NetworkResult<*>) -> Result<PremiumInfo> {
        override fun invoke(r: NetworkResult<*>): Result<PremiumInfo> =
            when (val result = r.toResult<BaseResponse<PremiumInfoDto>>()) {
                is Result.Success -> {
                    val content = result.content
                    // There are three outcomes. No body gives null content, a body without data
                    // gives a default PremiumInfo(), and data goes through
                    // PremiumMappers.toPremiumInfo.
                    Result.Success(content?.let { it.data?.let(PremiumMappers::toPremiumInfo) ?: PremiumInfo() }, result.source)
                }
                is Result.Failure -> {
                    val content = result.content
                    // A failure keeps its reason and message and maps any body it carried by the
                    // same rules as success, so callers can still read info from an error
                    // response.
                    Result.Failure(result.reason, result.message, content?.let { it.data?.let(PremiumMappers::toPremiumInfo) ?: PremiumInfo() })
                }
                is Result.Processing -> Result.Processing()
            }
    }

    // Processing results in every mapper are rebuilt empty, so nothing carried by a processing
    // state survives.
    private object PremiumProfileMapper : (NetworkResult<*>) -> Result<PremiumProfile> {

        override fun invoke(r: NetworkResult<*>): Result<PremiumProfile> =
            when (val result = r.toResult<BaseResponse<PremiumProfileDto>>()) {
                is Result.Success -> {
                    val content = result.content
                    // Unlike PremiumInfoMapper, data is passed to toPremiumProfile even when null,
                    // so that function decides the empty case; content is null only when there is
                    // no body.
                    Result.Success(content?.let { PremiumMappers.toPremiumProfile(it.data) }, result.source)
                }
                is Result.Failure -> {
                    val content = result.content
                    Result.Failure(result.reason, result.message, content?.let { PremiumMappers.toPremiumProfile(it.data) })
                }
                is Result.Processing -> Result.Processing()
            }
    }

    // Payment bodies from pay are given to x0_2.x0 only when present; a missing body gives null
    // content for success and failure alike.
    private object PayResponseMapper : (NetworkResult<*>) -> Result<PremiumAdyenPaymentResponse> {

        override fun invoke(r: NetworkResult<*>): Result<PremiumAdyenPaymentResponse> =
            when (val result = r.toResult<PremiumPaymentResponseDto>()) {
                is Result.Success -> {
                    val content = result.content
                    Result.Success(content?.let { x0_2.x0(it) }, result.source)
                }
                is Result.Failure -> {
                    val content = result.content
                    Result.Failure(result.reason, result.message, content?.let { x0_2.x0(it) })
                }
                is Result.Processing -> Result.Processing()
            }
    }

    // Its body is identical to PayResponseMapper, but it is a separate object, so a change to one
    // does not reach the other.
    private object AdditionalDetailsMapper : (NetworkResult<*>) -> Result<PremiumAdyenPaymentResponse> {

        override fun invoke(r: NetworkResult<*>): Result<PremiumAdyenPaymentResponse> =
            when (val result = r.toResult<PremiumPaymentResponseDto>()) {
                is Result.Success -> {
                    val content = result.content
                    Result.Success(content?.let { x0_2.x0(it) }, result.source)
                }
                is Result.Failure -> {
                    val content = result.content
                    Result.Failure(result.reason, result.message, content?.let { x0_2.x0(it) })
                }
                is Result.Processing -> Result.Processing()
            }
    }

    // The body is read as a nullable ObjectNodeDataResponse, so both success and failure carry
    // null when no node came back.
    private object PaymentMethodsMapper : (NetworkResult<*>) -> Result<PaymentMethodsJson> {

        override fun invoke(r: NetworkResult<*>): Result<PaymentMethodsJson> =
            when (val result = r.toResult<ObjectNodeDataResponse?>()) {
                is Result.Success -> Result.Success(result.content?.let { x0_2.w0(it) }, result.source)
                is Result.Failure -> Result.Failure(result.reason, result.message, result.content?.let { x0_2.w0(it) })
                is Result.Processing -> Result.Processing()
            }
    }

    // Only the status field of the cancel body survives mapping; any other ErrorResponse fields
    // are discarded.
    private object CancelResultMapper : (NetworkResult<*>) -> Result<ResponseStatus> {

        // A missing body stays null; a body without a known status maps to UNKNOWN.
        override fun invoke(r: NetworkResult<*>): Result<ResponseStatus> =
            when (val result = r.toResult<ErrorResponse>()) {
                is Result.Success -> {
                    val content = result.content
                    Result.Success(content?.let { it.status?.toResponseStatus() ?: ResponseStatus.UNKNOWN }, result.source)
                }
                is Result.Failure -> {
                    val content = result.content
                    // Failure maps the status too, so a rejected cancel still reports what the
                    // server returned alongside its reason and message.
                    Result.Failure(result.reason, result.message, content?.let { it.status?.toResponseStatus() ?: ResponseStatus.UNKNOWN })
                }
                is Result.Processing -> Result.Processing()
            }
    }
}
