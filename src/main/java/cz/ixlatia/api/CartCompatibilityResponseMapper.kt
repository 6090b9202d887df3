/*
 * Converts a completed Retrofit RxJava2 Result into a NetworkResult of DestinationCheckDto, so
 * callers get one sealed outcome instead of a throwable or a raw response. Transport failures go
 * to ExceptionMapper. Otherwise the HTTP response is sorted into four cases: a 2xx with a body, a
 * 2xx without one, an error status, or no response at all. Error bodies are decoded with
 * destinationService's error reader, and the status code then picks the error subtype.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.destinations.DestinationCheckDto
import mapper.ExceptionMapper
import java.io.IOException
import network.result.NetworkResult

/**
 * Maps a finished call to NetworkResult<DestinationCheckDto>, using the error reader of
 * destinationService.
 */
class CartCompatibilityResponseMapper(
    private val destinationService: DestinationService
) : (CallResult<*>) -> NetworkResult<DestinationCheckDto> {
    override fun invoke(callResult: CallResult<*>): NetworkResult<DestinationCheckDto> = run<NetworkResult<DestinationCheckDto>> {
        // Result holds either a transport error or a response, so checking error() first means
        // response() is read only when the call reached the server.
        val throwable = callResult.error()
        if (throwable != null) {
            return@run ExceptionMapper.map(throwable)
        }

        val response = callResult.response()

        when {
            // The body is cast because Result<*> carries no element type. The status code and the
            // source resolved from the raw OkHttp response go into Success with it.
            response != null && response.isSuccessful && response.body() != null ->
                NetworkResult.Success(response.code(), response.body()!! as DestinationCheckDto, ResponseSource.resolveSource(response.raw()))

            // A successful response without a body ends as NetworkResult.Error.Generic.
            response != null && response.isSuccessful -> {
                val bodyValue: Any = Unit

                // bodyValue is Unit, which is never a DestinationCheckDto, so this check fails and
                // the else branch is taken.
                if (bodyValue is DestinationCheckDto) {
                    NetworkResult.Success(response.code(), bodyValue, ResponseSource.resolveSource(response.raw()))
                } else {
                    NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            }

            response != null -> try {
                // string() reads the error body and can throw IOException, which the catch below
                // turns into Generic.
                val bodyString = response.errorBody()?.string()

                // A null error body becomes "{}" before parsing. A missing error field falls
                // through to Message with the status line.
                val apiError = destinationService.errorReader.readValue<ErrorResponse>(bodyString ?: "{}")?.error

                when {
                    // Example: 401 gives Unauthorized, 403 or 503 gives Restricted, and any other
                    // status, such as 404 or 500, gives Server, each carrying the decoded error.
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
