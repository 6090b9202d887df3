package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.cart.CartDto
import network.ApiResponse
import java.io.IOException

class CartResponseConverter : (retrofit2.adapter.rxjava2.Result<*>) -> ApiResponse<*> {
    private val apiClient: ApiClient

    constructor(cartApiClient: CartApiClient) {
        this.apiClient = cartApiClient
    }

    override fun invoke(it: retrofit2.adapter.rxjava2.Result<*>): ApiResponse<*> {
        val errorReader = apiClient.errorReader
        // b takes precedence over a; if neither is set, the IllegalArgumentException failure at
        // the end is returned.
        return it.error()?.let { e ->
            ApiResponse.Failure.ExceptionFailure(e)
        } ?: (it.response()?.let { retrofitResponse ->
            if (retrofitResponse.isSuccessful && retrofitResponse.body() != null) {
                // The non-null check just above is what keeps the !! from throwing.
                ApiResponse.Success(retrofitResponse.code(), retrofitResponse.body()!!, resolveSource(retrofitResponse.raw()))
            } else if (!retrofitResponse.isSuccessful) {
                try {
                    // With no error body, "{}" is parsed; if the result has no error, HttpFailure
                    // carries the status code and message.
                    val errorDto = errorReader.readValue<ErrorResponse?>(retrofitResponse.errorBody()?.string() ?: "{}")
                    errorDto?.error?.let { error ->
                        when (retrofitResponse.code()) {
                            // 503 is grouped with 403 as ForbiddenError; every other unsuccessful
                            // code falls to ServerErrorFailure.
                            401 -> ApiResponse.Failure.UnauthorizedFailure(retrofitResponse.code(), error)
                            403, 503 -> ApiResponse.Failure.ForbiddenError(retrofitResponse.code(), error)
                            else -> ApiResponse.Failure.ServerErrorFailure(retrofitResponse.code(), error)
                        }
                    } ?: ApiResponse.Failure.HttpFailure(
                        retrofitResponse.code(),
                        retrofitResponse.message()
                    )

                } catch (e: IOException) {
                    // Reading the error body or parsing it can throw; Jackson's parse errors are
                    // IOExceptions too, so both become ExceptionFailure.
                    ApiResponse.Failure.ExceptionFailure(e)
                }
            } else if ((Unit as Any) is CartDto) {
                // An empty successful body is only accepted when the expected type is Unit
                ApiResponse.Success(retrofitResponse.code(), Unit, resolveSource(retrofitResponse.raw()))
            } else {
                // A successful status with a null body ends here as an exception failure.
                val msg =
                    "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                ApiResponse.Failure.ExceptionFailure(kotlin.KotlinNullPointerException(msg))
            }
        } ?: run {
            val msg = "Cannot convert I/O response to ApiResponse"
            ApiResponse.Failure.ExceptionFailure(IllegalArgumentException(msg))
        })
    }
}
