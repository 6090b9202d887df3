/*
 * Turns a Retrofit Result wrapping a DestinationCheckDto into a NetworkResult, so callers branch
 * on one sealed outcome instead of inspecting responses and exceptions. invoke tests its cases in
 * a fixed order: transport error, successful body, successful empty body, error response, then a
 * final fallback. Error responses are parsed with errorReader, which the with(service) block
 * resolves from the ApiRepositoryBase passed in. The parsed server error and the HTTP status then
 * pick the error subtype.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.destinations.DestinationCheckDto
import retrofit2.adapter.rxjava2.Result
import logging.Logger
import network.result.NetworkResult
import kotlin.KotlinNullPointerException
import java.io.IOException

/**
 * Maps a Result result to NetworkResult; objectReader comes from service through with.
 */
class DestinationCheckResponseMapper(
    private val service: ApiRepositoryBase
) : (Result<DestinationCheckDto>) -> NetworkResult<DestinationCheckDto> {

    /**
     * with(service) brings the repository's members into scope so errorReader can be used
     * unqualified, and the value of the when is the result.
     */
    override fun invoke(result: Result<DestinationCheckDto>): NetworkResult<DestinationCheckDto> = with(service) {
        return@with when {
            // Checked first because a Result carrying a throwable has no response to inspect. The
            // throwable is logged before it is wrapped as Generic.
            result.error() != null -> result.error().let { throwable ->
                Logger.e(throwable)
                NetworkResult.Error.Generic(throwable)
            }
            // The null check on body() keeps body()!! from failing. Success keeps the HTTP code
            // and the source resolved from the raw OkHttp response.
            result.response()?.isSuccessful == true && result.response().body() != null -> result.response().let {
                NetworkResult.Success(it.code(), it.body()!!, ResponseSource.resolveSource(it.raw()))
            }
            // A successful response without a body is only accepted when Unit is the expected type
            result.response()?.isSuccessful == true -> (Unit as Any).let {
                if (it !is DestinationCheckDto) {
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
            // Any non-successful HTTP response, such as a 404 or 500, lands here.
            result.response() != null -> {
                try {
                    // A missing error body is read as "{}", leaving error null for Message.
                    val jsonBody = result.response().errorBody()?.string() ?: "{}"
                    val errorResponse = errorReader.readValue<ErrorResponse?>(jsonBody)
                    val serverError = errorResponse?.error
                    when {
                        // Status picks the subtype only when the body parsed to a non-null error:
                        // 401 gives Unauthorized, 403 or 503 Restricted, and any other code
                        // Server.
                        serverError != null -> when (result.response().code()) {
                            401 -> NetworkResult.Error.Unauthorized(result.response().code(), serverError)
                            403, 503 -> NetworkResult.Error.Restricted(result.response().code(), serverError)
                            else -> NetworkResult.Error.Server(result.response().code(), serverError)
                        }
                        else -> NetworkResult.Error.Message(result.response().code(), result.response().message())
                    }
                } catch (e: IOException) {
                    // An IOException from reading the error body or from readValue is returned as
                    // Generic rather than thrown.
                    NetworkResult.Error.Generic(e)
                }
            }
            else -> {
                // Reached only when the Result holds neither a throwable nor a response.
                val exception =
                    IllegalArgumentException("Cannot convert I/O response to ApiResponse")
                NetworkResult.Error.Generic(exception)
            }
        }
    }
}
