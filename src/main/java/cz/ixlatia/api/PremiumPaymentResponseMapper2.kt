/*
 * Maps the Retrofit RxJava result of the premium payment call into a NetworkResult. It first
 * checks for a transport error, then for a usable 2xx body, then parses any error payload with the
 * errorReader from the injected PremiumApiService. Each path returns a result and none throws on
 * purpose.
 */
package cz.ixlatia.api

import cz.ixlatia.api.premium.PremiumApiService
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.premium.PremiumPaymentResponseDto
import network.result.NetworkResult
import mapper.ExceptionMapper
import java.io.IOException

class PremiumPaymentResponseMapper2(private val apiRepository: PremiumApiService) : (retrofit2.adapter.rxjava2.Result<PremiumPaymentResponseDto>) -> NetworkResult<PremiumPaymentResponseDto> {

    override operator fun invoke(callResult: retrofit2.adapter.rxjava2.Result<PremiumPaymentResponseDto>): NetworkResult<PremiumPaymentResponseDto> {
        val mapper = apiRepository.errorReader
        val throwable = callResult.error()
        return if (throwable != null) {
            // The error field is set only when the call produced no response, so the whole
            // response branch is skipped.
            ExceptionMapper.map(throwable)
        } else {
            val response = callResult.response()
            when {
                response != null && response.isSuccessful && response.body() != null -> NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
                // Reached when the status is 2xx but the body is null. Success is returned only if
                // Unit is an instance of the DTO type, and otherwise the result is Generic.
                response != null && response.isSuccessful -> {
                    // An empty body can only be mapped when the expected body type is Unit
                    if ((Unit as Any) is PremiumPaymentResponseDto) {
                        NetworkResult.Success(response.code(), (Unit as Any) as PremiumPaymentResponseDto, ResponseSource.resolveSource(response.raw()))
                    } else NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
                response != null -> {
                    try {
                        // readValue gets the error body text, or "{}" when there is none. The
                        // parsed ErrorResponse may still lack an error, which leads to Message
                        // below.
                        val errorResponse: ErrorResponse? = mapper.readValue(response.errorBody()?.string() ?: "{}")
                        val error = errorResponse?.error

                        if (error != null) {
                            // The status code alone picks the variant: 401 gives Unauthorized, 403
                            // and 503 give Restricted, and every other code, 500 for example,
                            // gives Server.
                            when (response.code()) {
                                401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                                403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                                else -> NetworkResult.Error.Server(response.code(), error)
                            }
                        } else {
                            // Without a parsed error, the HTTP status line message is kept with
                            // the code.
                            NetworkResult.Error.Message(response.code(), response.message())
                        }
                    } catch (e: IOException) {
                        // Read or parse failures that are IOExceptions become Generic, and other
                        // exception types are not caught.
                        NetworkResult.Error.Generic(e)
                    }
                }
                else -> NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
