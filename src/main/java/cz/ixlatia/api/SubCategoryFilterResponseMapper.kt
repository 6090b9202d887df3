/*
 * Turns a finished Retrofit RxJava2 Result into a NetworkResult of FilterDto. A transport error
 * short-circuits to ExceptionMapper. A response is classified as a 2xx with a body, a 2xx without
 * one, or an error status whose body is decoded through catalogApi's error reader. A Result with
 * neither an error nor a response becomes Generic.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.category.components.FilterDto
import mapper.ExceptionMapper
import java.io.IOException
import network.result.NetworkResult

/**
 * Maps a finished call to NetworkResult<FilterDto>. Error bodies are decoded with the reader from
 * catalogApi.
 */
class SubCategoryFilterResponseMapper(
    private val catalogApi: CatalogApi
) : (CallResult<*>) -> NetworkResult<FilterDto> {
    override fun invoke(callResult: CallResult<*>): NetworkResult<FilterDto> = run<NetworkResult<FilterDto>> {
        // Result carries either an error or a response. Reading the error first keeps the response
        // branches for calls that got an HTTP reply.
        val throwable = callResult.error()
        if (throwable != null) {
            return@run ExceptionMapper.map(throwable)
        }

        val response = callResult.response()

        when {
            // The unchecked-looking cast is needed because Result<*> drops the body type. Success
            // also records the status code and the source derived from the raw response.
            response != null && response.isSuccessful && response.body() != null ->
                NetworkResult.Success(response.code(), response.body()!! as FilterDto, ResponseSource.resolveSource(response.raw()))

            // A 2xx response with no body yields NetworkResult.Error.Generic.
            response != null && response.isSuccessful -> {
                val bodyValue: Any = Unit

                // Unit is not a FilterDto, so this test fails and the Generic error in the else
                // branch is produced.
                if (bodyValue is FilterDto) {
                    NetworkResult.Success(response.code(), bodyValue, ResponseSource.resolveSource(response.raw()))
                } else {
                    NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            }

            response != null -> try {
                // Reading the error body can throw IOException. The surrounding try maps that to
                // Generic rather than letting it escape.
                val bodyString = response.errorBody()?.string()

                // An absent error body is parsed as "{}". A null result or a null error leads to
                // the Message branch.
                val apiError = catalogApi.errorReader.readValue<ErrorResponse>(bodyString ?: "{}")?.error

                when {
                    // A decoded error is routed by status: 401 becomes Unauthorized, 403 and 503
                    // become Restricted, and others such as 400 or 500 become Server.
                    apiError != null -> when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), apiError)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), apiError)
                        else -> NetworkResult.Error.Server(response.code(), apiError)
                    }

                    else -> {
                        val code = response.code()
                        val message = response.message()

                        NetworkResult.Error.Message(code, message)
                    }
                }
            } catch (ex: IOException) {
                NetworkResult.Error.Generic(ex)
            }

            else -> NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
