/*
 * Talks to the remote service about bottom sheet messages: one call reports that a message type
 * was acknowledged, and the other fetches the current message. Each builds an RxJava Single on
 * api.api with version "v1" and runs the raw reply through a converter built from the service. The
 * reply then goes through a private mapper object that turns the NetworkResult into a domain
 * Result. onErrorReturn sits last in both chains, so an error from the request or from either map
 * step arrives as an emitted Result rather than as a Single error.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.BaseResponseMapper
import cz.ixlatia.api.BottomSheetAcknowledgeResponseConverter
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.dto.request.bottomsheetmessage.BottomSheetMessageAcknowledgeDto
import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.EmptyStatusResponse
import cz.ixlatia.api.dto.response.bottomsheetmessage.BottomSheetMessageDto
import cz.ixlatia.api.dto.response.bottomsheetmessage.BottomSheetMessageTypeDto
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessage
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessageType
import cz.ixlatia.domain.source.BottomSheetMessageRemoteSource
import cz.ixlatia.framework.repositories.ThrowableResultMapper
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.mapping.toBottomSheetMessage
import app.mapping.toResponseStatus
import network.result.NetworkResult

internal class RemoteBottomSheetMessageSource @Inject constructor(
    private val api: IxlatiaService
) : BottomSheetMessageRemoteSource {

    override fun acknowledgeBottomSheetMessage(
        type: BottomSheetMessageType
    ): Single<Result<ResponseStatus>> {
        // Used as an expression, this when must cover every BottomSheetMessageType, so a new
        // domain constant will not compile until it gets a branch here. Each constant maps to the
        // DTO constant of the same name, UNKNOWN included.
        val bottomSheetMessageType = when (type) {
            BottomSheetMessageType.PREMIUM_FREE_ACTIVATION ->
                BottomSheetMessageTypeDto.PREMIUM_FREE_ACTIVATION
            BottomSheetMessageType.PREMIUM_SALE_ACTION_ACTIVATION ->
                BottomSheetMessageTypeDto.PREMIUM_SALE_ACTION_ACTIVATION
            BottomSheetMessageType.PREMIUM_INSPIRATION_TIMESLOT_RESERVATION ->
                BottomSheetMessageTypeDto.PREMIUM_INSPIRATION_TIMESLOT_RESERVATION
            BottomSheetMessageType.LOYALTY_REWARD ->
                BottomSheetMessageTypeDto.LOYALTY_REWARD
            BottomSheetMessageType.UNKNOWN ->
                BottomSheetMessageTypeDto.UNKNOWN
        }

        val payload = BottomSheetMessageAcknowledgeDto(type = bottomSheetMessageType)

        // The converter runs before AcknowledgeResponseMapper because the mapper reads the
        // NetworkResult that the converter returns.
        return api.api.acknowledgeBottomSheetMessage("v1", payload)
            .map(BottomSheetAcknowledgeResponseConverter(api)::invoke)
            .subscribeOn(api.scheduler)
            .map(AcknowledgeResponseMapper)
            .subscribeOn(Schedulers.from(AppExecutors.networkIo))
            .onErrorReturn(ThrowableResultMapper(1) as io.reactivex.functions.Function<Throwable, Result<ResponseStatus>>)
    }

    override fun getBottomSheetMessage(): Single<Result<BottomSheetMessage>> {
        return api.api.getBottomSheetMessage("v1")
            .map(BaseResponseMapper(api)::invoke)
            .subscribeOn(api.scheduler)
            .map(BottomSheetMessageResponseMapper)
            .subscribeOn(Schedulers.from(AppExecutors.networkIo))
            .onErrorReturn(FailureMapper(0))
    }

    /**
     * Null content stays null, while content whose status is null becomes ResponseStatus.UNKNOWN.
     * For example, a Success whose body has no status yields Success(content = UNKNOWN) with the
     * same source. Failure keeps its reason and message and maps its content the same way, and
     * Processing is rebuilt without content.
     */
    private object AcknowledgeResponseMapper :
        (NetworkResult<*>) -> Result<ResponseStatus> {

        override fun invoke(res: NetworkResult<*>): Result<ResponseStatus> {
            return when (val result = (res as NetworkResult<EmptyStatusResponse>).toResult()) {
                is Result.Processing -> Result.Processing()
                is Result.Success -> Result.Success(
                    content = result.content?.let {
                        it.status?.toResponseStatus() ?: ResponseStatus.UNKNOWN
                    },
                    source = result.source
                )
                is Result.Failure -> Result.Failure(
                    reason = result.reason,
                    message = result.message,
                    content = result.content?.let {
                        it.status?.toResponseStatus() ?: ResponseStatus.UNKNOWN
                    }
                )
            }
        }
    }

    /**
     * When the body is present but its data is null, an empty BottomSheetMessage() is returned
     * instead of null, so null content means there was no body at all. The same rule applies to
     * content carried by a Failure.
     */
    private object BottomSheetMessageResponseMapper :
        (NetworkResult<*>) -> Result<BottomSheetMessage> {

        override fun invoke(res: NetworkResult<*>): Result<BottomSheetMessage> {
            return when (val result = (res as NetworkResult<BaseResponse<BottomSheetMessageDto?>>).toResult()) {
                is Result.Processing -> Result.Processing()
                is Result.Success -> Result.Success(
                    content = result.content?.let {
                        val data = it.data
                        if (data != null) data.toBottomSheetMessage() else BottomSheetMessage()
                    },
                    source = result.source
                )
                is Result.Failure -> Result.Failure(
                    reason = result.reason,
                    message = result.message,
                    content = result.content?.let {
                        val data = it.data
                        if (data != null) data.toBottomSheetMessage() else BottomSheetMessage()
                    }
                )
            }
        }
    }
}
