/*
 * Converts a Retrofit RxJava2 Result from a cart validation call into a NetworkResult. It checks
 * the cases in a fixed order: a transport throwable, a successful response with a body, a
 * successful response without one, an unsuccessful response, and a Result holding neither. The
 * class implements the Kotlin function type, so an instance can be passed wherever a mapping
 * function is expected. Its only state is the CategoryApi, from which the error reader is taken.
 */
package cz.ixlatia.api

import network.result.NetworkResult
import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.cart.CartValidationDto
import mapper.ExceptionMapper
import java.io.IOException
import retrofit2.adapter.rxjava2.Result as CallResult

class CartResponseMapper(
    private val categoryApi: CategoryApi,
) : (CallResult<CartValidationDto>) -> NetworkResult<CartValidationDto> {
    override fun invoke(callResult: CallResult<CartValidationDto>): NetworkResult<CartValidationDto> {
        // The reader is fetched from the API object on every invocation and is used only on the
        // unsuccessful-response branch.
        val errorReader: ObjectReader = categoryApi.errorReader
        val throwable = callResult.error()
        val response = callResult.response()
        return when {
            // A throwable takes precedence over any response, and converting it is left entirely
            // to ExceptionMapper.map.
            throwable != null -> {
                ExceptionMapper.map(throwable)
            }

            // The null check on body() here is what the !! below depends on.
            response != null && response.isSuccessful && response.body() != null -> {
                val source = ResponseSource.resolveSource(response.raw())
                NetworkResult.Success(
                    httpCode = response.code(),
                    content = response.body()!!,
                    source = source
                )
            }

            response != null && response.isSuccessful -> {
                // An empty body is only acceptable when the expected body type is Unit.
                if ((Unit as Any) is CartValidationDto) {
                    NetworkResult.Success(
                        httpCode = response.code(),
                        content = Unit as CartValidationDto,
                        source = ResponseSource.resolveSource(response.raw())
                    )
                } else {
                    // A 2xx response with no body is returned, not thrown, as a Generic error
                    // wrapping a KotlinNullPointerException.
                    NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            }

            response != null -> {
                try {
                    val errorBody = response.errorBody()?.string()
                    // A missing error body becomes an empty JSON object, so the reader always gets
                    // a string.
                    val errorResponse = errorReader.readValue<ErrorResponse?>(errorBody ?: "{}")
                    val error: ServerErrorDto? = errorResponse?.error
                    if (error != null) {
                        // A 401 gives Unauthorized, a 403 or 503 gives Restricted, and any other
                        // code, such as 404 or 500, gives Server carrying that code and the parsed
                        // error.
                        when (response.code()) {
                            401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                            403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                            else -> NetworkResult.Error.Server(response.code(), error)
                        }
                    } else {
                        NetworkResult.Error.Message(response.code(), response.message())
                    }
                } catch (e: IOException) {
                    // This catches stream failures and Jackson parse errors, which subclass
                    // IOException. Any other exception propagates to the caller.
                    NetworkResult.Error.Generic(e)
                }
            }

            else -> {
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
