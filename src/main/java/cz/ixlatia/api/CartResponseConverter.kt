/*
 * Converts an RxJava2 Retrofit Result from the cart service into a NetworkResult. A transport
 * error is checked first and becomes Generic. Otherwise the response is split into success with a
 * body, HTTP failure, and success without a body. A Result that has neither an error nor a
 * response also ends as Generic. For HTTP failures, the status code picks the error subtype.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.cart.CartDto
import network.result.NetworkResult
import java.io.IOException

class CartResponseConverter : (retrofit2.adapter.rxjava2.Result<*>) -> NetworkResult<*> {
    /**
     * Only its errorReader is used, and it is fetched again on every invoke.
     */
    private val apiClient: ApiRepositoryBase

    constructor(cartApiClient: CartService) {
        this.apiClient = cartApiClient
    }

    override fun invoke(it: retrofit2.adapter.rxjava2.Result<*>): NetworkResult<*> {
        val errorReader = apiClient.errorReader
        return it.error()?.let { e ->
            NetworkResult.Error.Generic(e)
        } ?: (it.response()?.let { retrofitResponse ->
            if (retrofitResponse.isSuccessful && retrofitResponse.body() != null) {
                NetworkResult.Success(retrofitResponse.code(), retrofitResponse.body()!!, ResponseSource.resolveSource(retrofitResponse.raw()))
            } else if (!retrofitResponse.isSuccessful) {
                try {
                    // The error body can be read only once, and this call consumes it; a missing
                    // body is parsed as "{}". Jackson parse failures are IOExceptions, so
                    // malformed JSON lands in the catch below, just as read failures do.
                    val errorDto = errorReader.readValue<ErrorResponse?>(retrofitResponse.errorBody()?.string() ?: "{}")
                    // Example: a 401 whose parsed body has an error becomes Unauthorized(401,
                    // error). A 404 whose parsed value or error is null becomes Message(404, HTTP
                    // status message).
                    errorDto?.error?.let { error ->
                        when (retrofitResponse.code()) {
                            401 -> NetworkResult.Error.Unauthorized(retrofitResponse.code(), error)
                            403, 503 -> NetworkResult.Error.Restricted(retrofitResponse.code(), error)
                            else -> NetworkResult.Error.Server(retrofitResponse.code(), error)
                        }
                    } ?: NetworkResult.Error.Message(
                        retrofitResponse.code(),
                        retrofitResponse.message()
                    )

                } catch (e: IOException) {
                    NetworkResult.Error.Generic(e)
                }
            } else if ((Unit as Any) is CartDto) {
                // An empty successful body is only accepted when the expected type is Unit
                NetworkResult.Success(retrofitResponse.code(), Unit, ResponseSource.resolveSource(retrofitResponse.raw()))
            } else {
                val msg =
                    "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                NetworkResult.Error.Generic(kotlin.KotlinNullPointerException(msg))
            }
        } ?: run {
            // This is reached when the Result carries neither an error nor a response.
            val msg = "Cannot convert I/O response to ApiResponse"
            NetworkResult.Error.Generic(IllegalArgumentException(msg))
        })
    }
}
