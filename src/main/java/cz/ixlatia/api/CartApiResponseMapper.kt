/*
 * Maps the Retrofit Result of a cart request to a NetworkResult, with checks in a fixed order: a
 * transport throwable first, then a 2xx response with a body, then a 2xx response with no body,
 * then a non-2xx response. The non-2xx case reads the error body with the CartService's
 * errorReader and picks the failure type from the HTTP code. The code sees no response and no
 * error only in the last branch, which becomes an IllegalArgumentException failure.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.cart.CartDto
import network.result.NetworkResult
import network.result.NetworkResult.Success
import network.result.NetworkResult.Error.Generic as ExceptionFailure
import network.result.NetworkResult.Error.Restricted as ForbiddenError
import network.result.NetworkResult.Error.Message as HttpFailure
import network.result.NetworkResult.Error.Server as ServerErrorFailure
import network.result.NetworkResult.Error.Unauthorized as UnauthorizedFailure

import java.io.IOException

class CartApiResponseMapper(
    private val service: CartService,
) : (retrofit2.adapter.rxjava2.Result<Any>) -> NetworkResult<Any> {

    override fun invoke(result: retrofit2.adapter.rxjava2.Result<Any>): NetworkResult<Any> {
        val errorReader = service.errorReader
        val throwable = result.error()
        // A failure with no HTTP response, such as a connection error, is returned unchanged
        // inside ExceptionFailure.
        if (throwable != null) {
            return ExceptionFailure(throwable)
        }
        val response = result.response()
        val body = response?.body()
        // isSuccessful covers codes 200 to 299; the body must also be non-null to produce Success.
        if (response?.isSuccessful == true && body != null) {
            return Success(
                httpCode = response.code(),
                content = body,
                source = ResponseSource.resolveSource(response.raw())
            )
        } else if (response?.isSuccessful == true) {
            // Only a 2xx status with a null body gets here; the check is against Unit, which is
            // not a CartDto, so the else failure is the result.
            return when (Unit as Any) {
                is CartDto -> Success(
                    httpCode = response.code(),
                    content = Unit as Any,
                    source = ResponseSource.resolveSource(response.raw())
                )
                else -> ExceptionFailure(
                    throwable = kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                )
            }
        } else if (response != null) {
            try {
                // errorBody() can be null, in which case the literal empty JSON object is parsed
                // instead.
                val errorResponse = errorReader.readValue<ErrorResponse>(
                    response.errorBody()?.string() ?: "{}"
                )

                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    // Example: a 401 with an error object becomes UnauthorizedFailure(401, error),
                    // and a 500 with one becomes ServerErrorFailure.
                    return when (response.code()) {
                        401 -> UnauthorizedFailure(response.code(), error)
                        403, 503 -> ForbiddenError(response.code(), error)
                        else -> ServerErrorFailure(response.code(), error)
                    }
                }
                // A non-2xx response without a parsed error object keeps only its status code and
                // HTTP message.
                return HttpFailure(response.code(), response.message())
            } catch (e: IOException) {
                // Reading the error body can throw IOException; it is wrapped, and other exception
                // types propagate.
                return ExceptionFailure(e)
            }
        } else {
            // nor response nor error
            return ExceptionFailure(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
