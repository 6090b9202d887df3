/*
 * Wraps the outcome of a Retrofit call for ReusableBagsStatusDto in a NetworkResult, so callers
 * handle network failures, HTTP errors and success the same way. Branches are tested in order:
 * throwable, successful response with a body, successful response without one, error response, and
 * a fallback when nothing is present. errorReader, which decodes error bodies, is reached on the
 * ApiRepositoryBase through with(service).
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.reusablebags.ReusableBagsStatusDto
import retrofit2.adapter.rxjava2.Result
import logging.Logger
import network.result.NetworkResult
import kotlin.KotlinNullPointerException
import java.io.IOException

/**
 * Maps a Result result to NetworkResult; objectReader comes from service via with.
 */
class ReusableBagsStatusResponseMapper(
    private val service: ApiRepositoryBase
) : (Result<ReusableBagsStatusDto>) -> NetworkResult<ReusableBagsStatusDto> {

    override fun invoke(result: Result<ReusableBagsStatusDto>): NetworkResult<ReusableBagsStatusDto> = with(service) {
        return@with when {
            // Handled before any response access, since a failed call carries only the throwable,
            // which is logged and returned as Generic.
            result.error() != null -> result.error().let { throwable ->
                Logger.e(throwable)
                NetworkResult.Error.Generic(throwable)
            }
            // Success carries the status code, the non-null body and the source derived from the
            // raw OkHttp response.
            result.response()?.isSuccessful == true && result.response().body() != null -> result.response().let {
                NetworkResult.Success(it.code(), it.body()!!, ResponseSource.resolveSource(it.raw()))
            }
            // A successful response without a body is only accepted when Unit is the expected type
            result.response()?.isSuccessful == true -> (Unit as Any).let {
                if (it !is ReusableBagsStatusDto) {
                    val exception =
                        KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                    NetworkResult.Error.Generic(exception)
                } else {
                    NetworkResult.Success(
                        result.response().code(),
                        it,
                        ResponseSource.resolveSource(result.response().raw())
                    )
                }
            }
            // Non-2xx responses are classified from their error body and status code.
            result.response() != null -> {
                try {
                    // A missing error body is treated as "{}", so error is null and Message
                    // results.
                    val jsonBody = result.response().errorBody()?.string() ?: "{}"
                    // Parsing may give null, in which case serverError is null as well and Message
                    // follows.
                    val errorResponse = errorReader.readValue<ErrorResponse?>(jsonBody)
                    val serverError = errorResponse?.error
                    when {
                        // Example: a 503 with a parsed error gives Restricted(503, error), and a
                        // 400 gives Server(400, error).
                        serverError != null -> when (result.response().code()) {
                            401 -> NetworkResult.Error.Unauthorized(result.response().code(), serverError)
                            403, 503 -> NetworkResult.Error.Restricted(result.response().code(), serverError)
                            else -> NetworkResult.Error.Server(result.response().code(), serverError)
                        }
                        else -> NetworkResult.Error.Message(result.response().code(), result.response().message())
                    }
                } catch (e: IOException) {
                    // Failures reading or parsing the error body are returned as Generic, not
                    // thrown.
                    NetworkResult.Error.Generic(e)
                }
            }
            else -> {
                // Fallback for a Result with neither a throwable nor a response.
                val exception =
                    IllegalArgumentException("Cannot convert I/O response to ApiResponse")
                NetworkResult.Error.Generic(exception)
            }
        }
    }
}
