/*
 * Converts a Retrofit Result of LastMinuteHeaderDto into a NetworkResult by checking, in order,
 * for a transport throwable, a successful response with a body, a successful response without one,
 * an HTTP error response, and nothing at all. For error responses, the error body is parsed by
 * errorReader, found on the ApiRepositoryBase through with(service). The parsed error plus the
 * status code decide which NetworkResult.Error subtype comes back.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.category.components.LastMinuteHeaderDto
import retrofit2.adapter.rxjava2.Result
import logging.Logger
import network.result.NetworkResult
import kotlin.KotlinNullPointerException
import java.io.IOException

/**
 * Maps a Result result to NetworkResult; objectReader is reached through service via with.
 */
class LastMinuteHeaderResponseMapper(
    private val service: ApiRepositoryBase
) : (Result<LastMinuteHeaderDto>) -> NetworkResult<LastMinuteHeaderDto> {

    /**
     * Implementing the function type lets an instance be called directly as mapper(result).
     */
    override fun invoke(result: Result<LastMinuteHeaderDto>): NetworkResult<LastMinuteHeaderDto> = with(service) {
        return@with when {
            // A non-null throwable means the call produced no response, so the throwable is logged
            // and returned as Generic.
            result.error() != null -> result.error().let { throwable ->
                Logger.e(throwable)
                NetworkResult.Error.Generic(throwable)
            }
            // Both checks are needed because a 2xx such as 204 can carry a null body. When a body
            // is present it becomes Success with the code, the body and the resolved source.
            result.response()?.isSuccessful == true && result.response().body() != null -> result.response().let {
                NetworkResult.Success(it.code(), it.body()!!, ResponseSource.resolveSource(it.raw()))
            }
            // A successful response without a body is only accepted when Unit is the expected type
            result.response()?.isSuccessful == true -> (Unit as Any).let {
                if (it !is LastMinuteHeaderDto) {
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
            // Reached for non-2xx responses, whose payload is exposed through errorBody rather
            // than body.
            result.response() != null -> {
                try {
                    // No error body means "{}", a null error, and therefore Message.
                    val jsonBody = result.response().errorBody()?.string() ?: "{}"
                    val errorResponse = errorReader.readValue<ErrorResponse?>(jsonBody)
                    val serverError = errorResponse?.error
                    when {
                        // Example: a 401 with a parsed error gives Unauthorized(401, error), a 503
                        // gives Restricted, and a 422 gives Server.
                        serverError != null -> when (result.response().code()) {
                            401 -> NetworkResult.Error.Unauthorized(result.response().code(), serverError)
                            403, 503 -> NetworkResult.Error.Restricted(result.response().code(), serverError)
                            else -> NetworkResult.Error.Server(result.response().code(), serverError)
                        }
                        else -> NetworkResult.Error.Message(result.response().code(), result.response().message())
                    }
                } catch (e: IOException) {
                    // Read or parse failures surface as Generic carrying the IOException.
                    NetworkResult.Error.Generic(e)
                }
            }
            else -> {
                val exception =
                    IllegalArgumentException("Cannot convert I/O response to ApiResponse")
                // Fallback for a Result with neither a throwable nor a response.
                NetworkResult.Error.Generic(exception)
            }
        }
    }
}
