/*
 * Turns a Retrofit RxJava2 Result into a NetworkResult, so callers get one type for success and
 * for each failure. invoke checks the transport error first, then a successful response with a
 * body, then a successful response without one, then an error response, and finally the case with
 * no response at all. Error bodies are parsed with the service's error reader. Those that carry a
 * server error object are split by HTTP status into Unauthorized, Restricted or Server. Those
 * without one become a Message with the status code and text, and thrown failures are logged and
 * wrapped as Generic.
 */
package cz.ixlatia.api.company

import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.ResponseSource
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import retrofit2.adapter.rxjava2.Result
import logging.Logger
import retrofit2.Response
import network.result.NetworkResult
import java.io.IOException

/**
 * Implements the Kotlin function type, so an instance can be passed wherever a mapping function
 * from Result to NetworkResult is expected; the service is used only for its error reader.
 */
class ApiResponseMapper(private val api: CompanyApiService) : (Result<Any>) -> NetworkResult<Any> {
    override fun invoke(i: Result<Any>): NetworkResult<Any> {
        val mapper = api.errorReader
        // A transport failure such as a network IOException comes with no response, so it is
        // handled before the response is looked at.
        val throwable = i.error()
        if (throwable != null) {
            return handleServerError(throwable)
        }
        val response = i.response()
        return if (response != null && response.isSuccessful && response.body() != null) {
            handleSuccessResponse(response, response.body()!!)
        } else if (response != null && response.isSuccessful) {
            // An empty body is accepted only when the expected body type is Unit
            if ((Unit as Any) is List<*>) {
                handleSuccessResponse(response, Unit)
            } else {
                NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            // Non-2xx status: reading or parsing the error body may throw IOException, which is
            // logged and wrapped like a transport failure.
            try {
                handleIoResponse(response, mapper)
            } catch (ex: IOException) {
                handleServerError(ex)
            }
        } else {
            // Reached when Result carries neither an error nor a response.
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

    @Throws(IOException::class)
    private fun handleIoResponse(
        response: Response<Any>,
        parser: ObjectReader,
    ): NetworkResult<Any> {
        // A missing error body is read as an empty JSON object rather than passing null to the
        // reader.
        val errorResponse: ErrorResponse? = parser.readValue(
            response.errorBody()?.string() ?: "{}"
        )
        val error = errorResponse?.error
        // With no server error object in the payload, the plain HTTP status code and status text
        // are kept instead.
        return if (error != null) {
            handleServerHandledError(response, error)
        } else {
            NetworkResult.Error.Message(
                response.code(),
                response.message()
            )
        }
    }

    private fun handleSuccessResponse(
        response: Response<Any>,
        body: Any,
    ): NetworkResult<Any> {
        // The source is resolved from the underlying OkHttp response, alongside the status code
        // and the parsed body.
        return NetworkResult.Success(
            response.code(),
            body,
            ResponseSource.resolveSource(response.raw())
        )
    }

    private fun handleServerHandledError(
        response: Response<Any>,
        error: ServerErrorDto,
    ): NetworkResult<Any> {
        // For example, 401 gives Unauthorized, 403 or 503 gives Restricted, and 404 or 500 gives
        // Server; the status code and server error go into every case.
        return when (response.code()) {
            401 -> NetworkResult.Error.Unauthorized(
                response.code(),
                error
            )
            503, 403 -> NetworkResult.Error.Restricted(
                response.code(),
                error
            )
            else -> NetworkResult.Error.Server(
                response.code(),
                error
            )
        }
    }

    private fun handleServerError(
        throwable: Throwable,
    ): NetworkResult<Any> {
        // Each thrown failure reaching this point is logged before it is wrapped, so callers get a
        // value instead of an exception.
        Logger.e(throwable, throwable.message)
        return NetworkResult.Error.Generic(throwable)
    }
}
