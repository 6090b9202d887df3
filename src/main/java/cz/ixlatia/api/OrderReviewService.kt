/*
 * Wraps the order endpoints of OrderApi, always asking for version "v1", and turns each HTTP
 * response into a NetworkResult. The suspend methods call the API directly and classify the
 * response inline. A success with a body becomes Success, and a success without one becomes a
 * Generic error. A failed response has its error body parsed with errorReader into Unauthorized,
 * Restricted, Server or Message. The Single-returning methods instead map the stream through a
 * converter built with this service and run on the inherited scheduler once subscribed.
 */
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
import network.result.NetworkResult
import java.io.IOException

/** Place order. */
class OrderReviewService(val service: OrderApi) : ApiRepositoryBase() {
    /**
     * Each branch builds a NetworkResult with a different type argument, so the when is typed NetworkResult<*>
     * and cast back on return. The suppression covers that cast, which is not checked at runtime
     * because of erasure.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getDirectSupportedBanks(): NetworkResult<List<BankDto>> {
        // A null response falls through to the last branch of the when, which returns a Generic
        // IllegalArgumentException instead of throwing.
        val response = service.getSupportedBanks("v1")
        val result: NetworkResult<*> = when {
            // The !! on the body is covered by the null check in this same condition.
            response != null && response.isSuccessful && response.body() != null ->
                NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            // Unit is never a List, so a successful response with no body always ends in the
            // EmptyResponseException error below.
            response != null && response.isSuccessful ->
                // A body-less success is only accepted when Unit is the expected type
                if ((Unit as Any) is List<*>) {
                    NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
                } else {
                    NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            // Every non-success response lands here; reading the error body can throw IOException,
            // which is caught and returned as a Generic error.
            response != null -> try {
                val errorBody: String? = response.errorBody()?.string()
                // A missing error body is parsed as "{}", an empty JSON object, so error stays
                // null unless the server actually sent one.
                val errorResponse: ErrorResponse? = errorReader.readValue(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    // The status picks the variant once a server error was parsed: 401 gives
                    // Unauthorized, 403 and 503 give Restricted, and any other code, for example
                    // 400 or 500, gives Server.
                    when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                } else {
                    // Without a parsed error, only the status code and the HTTP status message are
                    // kept.
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                NetworkResult.Error.Generic(e)
            }
            else -> NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
        return result as NetworkResult<List<BankDto>>
    }

    /**
     * Sends the redirect result for id and maps the response exactly as getDirectSupportedBanks
     * does, with the same unchecked cast on return.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun submitDirectPaymentRedirect(id: String): NetworkResult<SubmitRedirectResultDto> {
        // The request params hold a fixed origin entry plus the id passed in, both as strings.
        val dto = SubmitRedirectRequestDto(params = mapOf("origin" to "everifin", "id" to id))
        val response = service.submitRedirectedPayment("v1", dto)
        val result: NetworkResult<*> = when {
            response != null && response.isSuccessful && response.body() != null ->
                NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            // Unit is not a SubmitRedirectResultDto, so an empty successful body always becomes
            // the EmptyResponseException error.
            response != null && response.isSuccessful ->
                // A body-less success is only accepted when Unit is the expected type
                if ((Unit as Any) is SubmitRedirectResultDto) {
                    NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
                } else {
                    NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            response != null -> try {
                val errorBody: String? = response.errorBody()?.string()
                val errorResponse: ErrorResponse? = errorReader.readValue(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                NetworkResult.Error.Generic(e)
            }
            else -> NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
        return result as NetworkResult<SubmitRedirectResultDto>
    }

    /**
     * The request runs on scheduler once subscribed. SubmitOrderAdditionalResponseMapper turns the response
     * into a NetworkResult whose body may be null.
     */
    fun submitOrderAdditional(dto: SubmitOrderAdditionalRequestDto): Single<NetworkResult<SubmitOrderResponseDto?>> {
        // Each emitted item is cast to Result<Any> before the mapper runs, and a new mapper is
        // built for every item.
        return service.submitAdditionalDetails("v1", dto)
                .map { SubmitOrderAdditionalResponseMapper(this)(it as retrofit2.adapter.rxjava2.Result<Any>) as NetworkResult<SubmitOrderResponseDto?> }
                .subscribeOn(scheduler)
    }

    /**
     * Same pattern as submitOrderAdditional, but SubmitOrderResponseConverter does the mapping and
     * its result is cast to the nullable body type.
     */
    fun confirmAdyen(dto: ConfirmAdyenRequestDto): Single<NetworkResult<SubmitOrderResponseDto?>> {
        return service.confirmAdyenPayment("v1", dto)
                .map { SubmitOrderResponseConverter(this)(it) as NetworkResult<SubmitOrderResponseDto?> }
                .subscribeOn(scheduler)
    }

    /**
     * The API takes isSuperdeal before hash, so the arguments are reordered here;
     * OrderSummaryConverter is passed straight to map as the mapping function.
     */
    fun getOrderSummary(orderId: Long, hash: String, isSuperdeal: Boolean): Single<NetworkResult<OrderSummaryResponseDto?>> {
        return service.getOrderSuccessSummary("v1", orderId, isSuperdeal, hash)
                .map<NetworkResult<OrderSummaryResponseDto?>>(OrderSummaryConverter(this))
                .subscribeOn(scheduler)
    }

    @Suppress("UNCHECKED_CAST")
    suspend
    /**
     * Coroutine form of the summary call against getOrderSuccess, with md5 in the hash position.
     * Unlike getOrderSummary the body type is non-null, because an empty body is turned into an
     * error.
     */
    fun getOrderSummaryCoroutine(orderId: Long, md5: String, isSuperdeal: Boolean): NetworkResult<OrderSummaryResponseDto> {
        val response = service.getOrderSuccess("v1", orderId, isSuperdeal, md5)
        val result: NetworkResult<*> = when {
            response != null && response.isSuccessful && response.body() != null ->
                NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            response != null && response.isSuccessful ->
                // A body-less success is only accepted when Unit is the expected type
                if ((Unit as Any) is OrderSummaryResponseDto) {
                    NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
                } else {
                    NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            response != null -> try {
                val errorBody: String? = response.errorBody()?.string()
                val errorResponse: ErrorResponse? = errorReader.readValue(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                NetworkResult.Error.Generic(e)
            }
            else -> NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
        return result as NetworkResult<OrderSummaryResponseDto>
    }

    @Suppress("UNCHECKED_CAST")
    suspend
    /**
     * Responses map as in getDirectSupportedBanks. A rejected order comes back as a NetworkResult.Error
     * rather than an exception.
     */
    fun submitOrderCoroutine(dto: SubmitOrderRequestDto): NetworkResult<SubmitOrderResponseDto> {
        // As in the other suspend calls, a null response yields a Generic error, and 401, 403 and
        // 503 are split out from other server errors.
        val response = service.submitOrderReview("v1", dto)
        val result: NetworkResult<*> = when {
            response != null && response.isSuccessful && response.body() != null ->
                NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            response != null && response.isSuccessful ->
                // A body-less success is only accepted when Unit is the expected type
                if ((Unit as Any) is SubmitOrderResponseDto) {
                    NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
                } else {
                    NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            response != null -> try {
                val errorBody: String? = response.errorBody()?.string()
                val errorResponse: ErrorResponse? = errorReader.readValue(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                NetworkResult.Error.Generic(e)
            }
            else -> NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
        return result as NetworkResult<SubmitOrderResponseDto>
    }
}
