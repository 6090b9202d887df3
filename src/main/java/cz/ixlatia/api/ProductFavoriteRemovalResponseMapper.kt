/*
 * Maps the Retrofit RxJava2 Result of the product-favorite removal call to a NetworkResult, using
 * the error reader of the injected IxlatiaService. A transport throwable goes through
 * ExceptionMapper. A successful response with a body becomes Success with its code and a source
 * resolved from the raw OkHttp response. For an unsuccessful response, the error body is parsed as
 * ErrorResponse: its error field selects the error kind by status code, and if it is absent the
 * HTTP code and message are reported as Error.Message. The mapper keeps no state of its own.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.user.ProductFavoriteDto
import retrofit2.adapter.rxjava2.Result as CallResult
import logging.Logger
import network.result.NetworkResult
import mapper.ExceptionMapper
import exceptions.EmptyResponseException
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Turns a CallResult into a NetworkResult. The branches are checked in order: thrown error, success with
 * a body, success without one, error response, then neither.
 */
class ProductFavoriteRemovalResponseMapper(private val service: IxlatiaService) : (CallResult<*>) -> NetworkResult<*> {
    override fun invoke(callResult: CallResult<*>): NetworkResult<*> {
        val errorReader = service.errorReader
        // When error() is set the call produced no HTTP response, so this case must be decided
        // before the response is touched.
        val exception = callResult.error()
        val response = callResult.response()
        val result = if (exception != null) {
            ExceptionMapper.map(exception)
        } else if (response != null && response.isSuccessful && response.body() != null) {
            val code = response.code()
            val body = response.body()!!
            val source = ResponseSource.resolveSource(response.raw())
            NetworkResult.Success(code, body, source)
        } else if (response != null && response.isSuccessful) {
            // An empty body is only a success when Unit is the expected body type
            when (Unit as Any) {
                is ProductFavoriteDto -> {
                    val code = response.code()
                    val source = ResponseSource.resolveSource(response.raw())
                    NetworkResult.Success(code, Unit, source)
                }
                else -> {
                    val exception = EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                    NetworkResult.Error.Generic(exception)
                }
            }
        } else if (response != null) {
            try {
                // The error body stream is consumed by string(); with no error body the reader
                // gets "{}" instead of null.
                val errorBodyAsText = response.errorBody()?.string()
                val errorResponse = errorReader.readValue<ErrorResponse?>(errorBodyAsText ?: "{}")
                val error = errorResponse?.error
                // Returns directly from invoke; the catch clause is the only way this branch
                // yields a value for result.
                return if (error != null) {
                    // Example: a 403 or 503 carrying a parsed error becomes Restricted, a 401
                    // becomes Unauthorized, and a 500 becomes Server.
                    when (response.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED ->
                            NetworkResult.Error.Unauthorized(
                                httpCode = response.code(),
                                serverError = error
                            )
                        HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_UNAVAILABLE ->
                            NetworkResult.Error.Restricted(
                                httpCode = response.code(),
                                serverError = error
                            )
                        else -> NetworkResult.Error.Server(
                            httpCode = response.code(),
                            serverError = error
                        )
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                NetworkResult.Error.Generic(e)
            }
        } else {
            // Covers a Result that has neither a throwable nor a response.
            val exception = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            NetworkResult.Error.Generic(exception)
        }
        return result
    }
}
