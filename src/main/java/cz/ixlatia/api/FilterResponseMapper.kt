/*
 * Maps the Retrofit RxJava2 Result of a filter request to a NetworkResult, so callers get one
 * sealed type whether the call failed in transport, succeeded, or returned an HTTP error. Control
 * passes down a single when expression whose first matching condition decides the outcome. Error
 * bodies are parsed with the ObjectReader held by the CatalogApi passed in at construction.
 */
package cz.ixlatia.api

import network.result.NetworkResult
import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.category.components.FilterDto
import mapper.ExceptionMapper
import java.io.IOException
import retrofit2.adapter.rxjava2.Result as CallResult

class FilterResponseMapper(
    private val catalogApi: CatalogApi,
) : (CallResult<FilterDto>) -> NetworkResult<FilterDto> {
    override fun invoke(callResult: CallResult<FilterDto>): NetworkResult<FilterDto> {
        // This is read on each call, even when the response turns out to be successful.
        val errorReader: ObjectReader = catalogApi.errorReader
        val throwable = callResult.error()
        val response = callResult.response()
        return when {
            throwable != null -> {
                // Transport and conversion exceptions carried in the Result are handed to
                // ExceptionMapper.map without inspecting the response.
                ExceptionMapper.map(throwable)
            }

            response != null && response.isSuccessful && response.body() != null -> {
                // The source is derived from the raw OkHttp response and travels with the content
                // and HTTP code.
                val source = ResponseSource.resolveSource(response.raw())
                NetworkResult.Success(
                    httpCode = response.code(),
                    content = response.body()!!,
                    source = source
                )
            }

            response != null && response.isSuccessful -> {
                // An empty body is only acceptable when the expected body type is Unit.
                if ((Unit as Any) is FilterDto) {
                    NetworkResult.Success(
                        httpCode = response.code(),
                        content = Unit as FilterDto,
                        source = ResponseSource.resolveSource(response.raw())
                    )
                } else {
                    // A successful status with a null body therefore yields an error result rather
                    // than an exception.
                    NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            }

            response != null -> {
                try {
                    val errorBody = response.errorBody()?.string()
                    // If errorBody() is null, the string "{}" is parsed instead.
                    val errorResponse = errorReader.readValue<ErrorResponse?>(errorBody ?: "{}")
                    val error: ServerErrorDto? = errorResponse?.error
                    if (error != null) {
                        // For example, a 503 with a parsed error becomes Restricted(503, error),
                        // while a 502 becomes Server(502, error).
                        when (response.code()) {
                            401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                            403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                            else -> NetworkResult.Error.Server(response.code(), error)
                        }
                    } else {
                        // This branch is taken when no error object could be read from the body.
                        // It keeps the status code and the response's reason text.
                        NetworkResult.Error.Message(response.code(), response.message())
                    }
                } catch (e: IOException) {
                    // Only IOException, which includes Jackson's processing exceptions, is turned
                    // into Generic here.
                    NetworkResult.Error.Generic(e)
                }
            }

            else -> {
                // This branch is reached only when Result.error() and Result.response() are both
                // null.
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
