package cz.ixlatia.api

import cz.ixlatia.api.dto.request.order.ConfirmAdyenRequestDto
import cz.ixlatia.api.dto.request.order.SubmitOrderAdditionalRequestDto
import cz.ixlatia.api.dto.request.order.SubmitOrderRequestDto
import cz.ixlatia.api.dto.request.order.SubmitRedirectRequestDto
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.order.BankDto
import cz.ixlatia.api.dto.response.order.OrderSummaryResponseDto
import cz.ixlatia.api.dto.response.order.SubmitOrderResponseDto
import cz.ixlatia.api.dto.response.order.SubmitRedirectResultDto
import io.reactivex.Single
import exceptions.EmptyResponseException
import network.result.Result2
import java.io.IOException

/** Place order. */
class OrderReviewService(val service: OrderApi) : ApiRepositoryBase() {
    /**
     * Each branch builds a Result2 with a different type argument, so the when is typed Result2<*>
     * and cast back on return. The suppression covers that cast, which is not checked at runtime
     * because of erasure.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getDirectSupportedBanks(): Result2<List<BankDto>> {
        // Only an IOException while reading the error body is caught below; anything thrown by
        // getSupportedBanks itself reaches the caller.
        val response = service.getSupportedBanks("v1")
        val result: Result2<*> = when {
            // Branch order matters: a successful response with a body is matched first, and a null
            // response falls through to the final Generic branch.
            response != null && response.isSuccessful && response.body() != null ->
                Result2.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            response != null && response.isSuccessful ->
                // A body-less success is only accepted when Unit is the expected type
                if ((Unit as Any) is List<*>) {
                    Result2.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
                } else {
                    Result2.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            // Any non-2xx status lands here. The error body is read once as a string. When it is
            // absent, "{}" is parsed so the reader still gets valid JSON and error comes out null.
            response != null -> try {
                val errorBody: String? = response.errorBody()?.string()
                val errorResponse: ErrorResponse? = errorReader.readValue(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                // Only a parsed server error gives a typed error: 401 is Unauthorized, 403 and 503
                // are Unavailable, and any other code is Server. Without one, the status code and
                // message go into Http.
                if (error != null) {
                    when (response.code()) {
                        401 -> Result2.Error.Unauthorized(response.code(), error)
                        403, 503 -> Result2.Error.Restricted(response.code(), error)
                        else -> Result2.Error.Server(response.code(), error)
                    }
                } else {
                    Result2.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                // Failing to read or parse the error body is returned as Logic instead of being
                // thrown out of the suspend call.
                Result2.Error.Generic(e)
            }
            else -> Result2.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
        return result as Result2<List<BankDto>>
    }

    /**
     * Same response handling as getDirectSupportedBanks, with SubmitRedirectResultDto as the body
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun submitDirectPaymentRedirect(id: String): Result2<SubmitRedirectResultDto> {
        // The redirect id is sent inside a string map next to a fixed origin value.
        val dto = SubmitRedirectRequestDto(params = mapOf("origin" to "everifin", "id" to id))
        val response = service.submitRedirectedPayment("v1", dto)
        val result: Result2<*> = when {
            response != null && response.isSuccessful && response.body() != null ->
                Result2.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            response != null && response.isSuccessful ->
                // A body-less success is only accepted when Unit is the expected type
                if ((Unit as Any) is SubmitRedirectResultDto) {
                    Result2.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
                } else {
                    Result2.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            response != null -> try {
                val errorBody: String? = response.errorBody()?.string()
                val errorResponse: ErrorResponse? = errorReader.readValue(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    when (response.code()) {
                        401 -> Result2.Error.Unauthorized(response.code(), error)
                        403, 503 -> Result2.Error.Restricted(response.code(), error)
                        else -> Result2.Error.Server(response.code(), error)
                    }
                } else {
                    Result2.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                Result2.Error.Generic(e)
            }
            else -> Result2.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
        return result as Result2<SubmitRedirectResultDto>
    }

    /**
     * The request runs on scheduler once subscribed. SubmitOrderAdditionalResponseMapper turns the response
     * into a Result2 whose body may be null.
     */
    fun submitOrderAdditional(dto: SubmitOrderAdditionalRequestDto): Single<Result2<SubmitOrderResponseDto?>> {
        return service.submitAdditionalDetails("v1", dto)
                .map { SubmitOrderAdditionalResponseMapper(this)(it as retrofit2.adapter.rxjava2.Result<Any>) as Result2<SubmitOrderResponseDto?> }
                .subscribeOn(scheduler)
    }

    /**
     * Same pattern as submitOrderAdditional, but converted by SubmitOrderResponseConverter.
     */
    fun confirmAdyen(dto: ConfirmAdyenRequestDto): Single<Result2<SubmitOrderResponseDto?>> {
        return service.confirmAdyenPayment("v1", dto)
                .map { SubmitOrderResponseConverter(this)(it) as Result2<SubmitOrderResponseDto?> }
                .subscribeOn(scheduler)
    }

    fun getOrderSummary(orderId: Long, hash: String, isSuperdeal: Boolean): Single<Result2<OrderSummaryResponseDto?>> {
        // getOrderSuccessSummary takes isSuperdeal before the hash, the reverse of this method's
        // own parameter order.
        return service.getOrderSuccessSummary("v1", orderId, isSuperdeal, hash)
                .map<Result2<OrderSummaryResponseDto?>>(OrderSummaryConverter(this))
                .subscribeOn(scheduler)
    }

    @Suppress("UNCHECKED_CAST")
    suspend
    /**
     * Coroutine counterpart of getOrderSummary, calling getOrderSuccess. Responses map as in
     * getDirectSupportedBanks.
     */
    fun getOrderSummaryCoroutine(orderId: Long, md5: String, isSuperdeal: Boolean): Result2<OrderSummaryResponseDto> {
        val response = service.getOrderSuccess("v1", orderId, isSuperdeal, md5)
        val result: Result2<*> = when {
            response != null && response.isSuccessful && response.body() != null ->
                Result2.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            response != null && response.isSuccessful ->
                // A body-less success is only accepted when Unit is the expected type
                if ((Unit as Any) is OrderSummaryResponseDto) {
                    Result2.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
                } else {
                    Result2.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            response != null -> try {
                val errorBody: String? = response.errorBody()?.string()
                val errorResponse: ErrorResponse? = errorReader.readValue(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    when (response.code()) {
                        401 -> Result2.Error.Unauthorized(response.code(), error)
                        403, 503 -> Result2.Error.Restricted(response.code(), error)
                        else -> Result2.Error.Server(response.code(), error)
                    }
                } else {
                    Result2.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                Result2.Error.Generic(e)
            }
            else -> Result2.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
        return result as Result2<OrderSummaryResponseDto>
    }

    @Suppress("UNCHECKED_CAST")
    suspend
    /**
     * Responses map as in getDirectSupportedBanks. A rejected order comes back as a Result2.Error
     * rather than an exception.
     */
    fun submitOrderCoroutine(dto: SubmitOrderRequestDto): Result2<SubmitOrderResponseDto> {
        val response = service.submitOrderReview("v1", dto)
        val result: Result2<*> = when {
            response != null && response.isSuccessful && response.body() != null ->
                Result2.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            response != null && response.isSuccessful ->
                // A body-less success is only accepted when Unit is the expected type
                if ((Unit as Any) is SubmitOrderResponseDto) {
                    Result2.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
                } else {
                    Result2.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            response != null -> try {
                val errorBody: String? = response.errorBody()?.string()
                val errorResponse: ErrorResponse? = errorReader.readValue(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    when (response.code()) {
                        401 -> Result2.Error.Unauthorized(response.code(), error)
                        403, 503 -> Result2.Error.Restricted(response.code(), error)
                        else -> Result2.Error.Server(response.code(), error)
                    }
                } else {
                    Result2.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                Result2.Error.Generic(e)
            }
            else -> Result2.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
        return result as Result2<SubmitOrderResponseDto>
    }
}
