/*
 * Converts the Result of an upsell call into a NetworkResult, taking errorReader from the
 * IxlatiaService it is given. A failure on the Result yields Error.Generic, and a 2xx response
 * with a body yields Success with the code, the body and the resolved source. A non-2xx response
 * is decoded into an ErrorResponse whose error picks Unauthorized, Restricted or Server by status
 * code. If nothing usable is decoded, the result is Error.Message, and an IOException during
 * decoding yields Error.Generic.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.order.UpsellDto
import retrofit2.adapter.rxjava2.Result
import network.result.NetworkResult
import kotlin.KotlinNullPointerException
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Maps a Result holding either a failure (b) or a Retrofit response (a) into a NetworkResult for UpsellDto
 * calls.
 */
class UpsellResponseConverter(
        private val service: cz.ixlatia.api.IxlatiaService
) : Function1<Result<*>, NetworkResult<*>> {

    /**
     * with(service) makes errorReader from the IxlatiaService available inside the mapping.
     */
    override fun invoke(from: Result<*>): NetworkResult<*> = with(service) {
        from.error()?.let { NetworkResult.Error.Generic(it) } ?: from.response()?.run {
            when {
                // The null check on body() comes first, so the !! that follows cannot throw.
                isSuccessful && body() != null -> NetworkResult.Success(code(), body()!!, ResponseSource.resolveSource(raw()))
                isSuccessful -> {
                    // An empty body is only accepted when Unit is the expected type
                    when (val result: Any = Unit) {
                        is UpsellDto -> NetworkResult.Success(code(), result, ResponseSource.resolveSource(raw()))
                        else -> NetworkResult.Error.Generic(KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                    }

                }
                else -> try {
                    // A null error body becomes "{}" before decoding. The string() call consumes
                    // the body, so it is read here only.
                    val errorResponse = errorReader.readValue<ErrorResponse?>(errorBody()?.string() ?: "{}")
                    errorResponse?.error?.let {
                        when (code()) {
                            HttpURLConnection.HTTP_UNAUTHORIZED -> NetworkResult.Error.Unauthorized(code(), it)
                            // Example: status 503 with a decoded error gives Restricted(503,
                            // error), and status 500 gives Server(500, error).
                            HttpURLConnection.HTTP_FORBIDDEN,
                            HttpURLConnection.HTTP_UNAVAILABLE -> NetworkResult.Error.Restricted(code(), it)
                            else -> NetworkResult.Error.Server(code(), it)
                        }
                    } ?: NetworkResult.Error.Message(code(), message())
                } catch (e: IOException) {
                    // Failures while reading or decoding the error body end here as Error.Generic
                    // rather than escaping invoke.
                    NetworkResult.Error.Generic(e)
                }
            }
        } ?: NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
