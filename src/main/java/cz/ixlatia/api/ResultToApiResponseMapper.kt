/*
 * Adapts Retrofit's RxJava2 Result wrapper into a NetworkResult as a plain function, so an
 * instance can be passed where a mapping lambda is expected. A transport failure carried by the
 * Result is logged and returned as Generic. Otherwise the wrapped response goes through success,
 * empty-body and error-body branches, and a Result with neither an error nor a response yields an
 * IllegalArgumentException.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import retrofit2.adapter.rxjava2.Result as CallResult
import exceptions.EmptyResponseException
import logging.Logger
import network.result.NetworkResult
import java.io.IOException

/**
 * Converts a CallResult into a NetworkResult using the same status mapping as OrderReviewService, with
 * errorReader taken from productService.
 */
class ResultToApiResponseMapper(
        private val productService: ApiRepositoryBase
) : (CallResult<*>) -> NetworkResult<*> {
    override fun invoke(callResult: CallResult<*>): NetworkResult<*> {
        // The reader is fetched from productService on each invoke and is used only when the error
        // body is parsed.
        val mapper = productService.errorReader

        return when {
            // The error is checked before the response, so a Result holding an error is never
            // treated as a response.
            callResult.error() != null -> {
                val error = callResult.error()
                Logger.e(error)
                NetworkResult.Error.Generic(error)
            }
            callResult.response() != null -> {
                val result = callResult.response()!!
                when {
                    result.isSuccessful && result.body() != null ->
                        NetworkResult.Success(result.code(), result.body()!!, ResponseSource.resolveSource(result.raw()))
                    result.isSuccessful ->
                        // A body-less success is only accepted when Unit is the expected type
                        if ((Unit as Any) is List<*>) {
                            NetworkResult.Success(result.code(), Unit, ResponseSource.resolveSource(result.raw()))
                        } else {
                            NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                        }
                    else -> try {
                        val errorBody: String? = result.errorBody()?.string()
                        // An absent error body is read as "{}", which leaves error null and
                        // produces a Message result with the code and the HTTP message.
                        val errorResponse: ErrorResponse? = mapper.readValue(errorBody ?: "{}")
                        val error: ServerErrorDto? = errorResponse?.error
                        if (error != null) {
                            when (result.code()) {
                                // Mapping example: 401 gives Unauthorized, 403 or 503 gives
                                // Restricted, and any other code such as 422 gives Server.
                                401 -> NetworkResult.Error.Unauthorized(result.code(), error)
                                403, 503 -> NetworkResult.Error.Restricted(result.code(), error)
                                else -> NetworkResult.Error.Server(result.code(), error)
                            }
                        } else {
                            NetworkResult.Error.Message(result.code(), result.message())
                        }
                    } catch (e: IOException) {
                        NetworkResult.Error.Generic(e)
                    }
                }
            }
            else -> NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
