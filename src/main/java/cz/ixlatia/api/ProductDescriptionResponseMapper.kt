/*
 * Converts a Retrofit RxJava2 Result for the product description call into a NetworkResult. A
 * transport error is mapped through ExceptionMapper; otherwise a 2xx response with a body becomes
 * Success, a 2xx without a body goes through a Unit cast check, and a failed response is parsed
 * with the ProductService error reader. The status code of a failed response decides between
 * Unauthorized, Restricted and Server. An IOException while reading that body becomes
 * Failure.Generic.
 */
package cz.ixlatia.api

import mapper.ExceptionMapper
import network.result.NetworkResult.Error as Failure
import network.result.NetworkResult.Success
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.product.ProductDescriptionDto
import exceptions.EmptyResponseException
import java.io.IOException

/**
 * The ProductService is referenced only to obtain its errorReader.
 */
class ProductDescriptionResponseMapper(private val repository: ProductService) : (retrofit2.adapter.rxjava2.Result<Any>) -> network.result.NetworkResult<Any> {
    override fun invoke(result: retrofit2.adapter.rxjava2.Result<Any>): network.result.NetworkResult<Any> {
        // The reader is looked up on each call before any branch is taken.
        return result.let { result ->
            val reader = repository.errorReader
            // When the throwable is present, the response is never looked at.
            result.error().let { throwable ->
                if (throwable != null) {
                    ExceptionMapper.map(throwable)
                } else {
                    // A response counts as Success only if it is 2xx and its body is non-null; a
                    // null response also falls through to the elvis branch.
                    result.response().let { response ->
                        response?.takeIf { response.isSuccessful && response.body() != null }
                            ?.let {
                                // The !! is covered by the takeIf check, and the source tag comes
                                // from the raw OkHttp response.
                                Success(
                                    response.code(),
                                    response.body()!!,
                                    ResponseSource.resolveSource(response.raw())
                                )
                            }
                            ?: if (response?.isSuccessful == true) {
                                // An empty body is only accepted when the expected body type is Unit
                                (Unit as? ProductDescriptionDto)
                                    ?.let {
                                        // Reached only when the cast succeeds, with the cast value
                                        // as the success body.
                                        Success(
                                            response.code(),
                                            it,
                                            ResponseSource.resolveSource(response.raw())
                                        )
                                    }
                                    ?: run {
                                        // A 2xx with an empty body and a failed cast is reported
                                        // as this Generic error.
                                        Failure.Generic(
                                            EmptyResponseException(
                                                "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                                            )
                                        )
                                    }
                            } else {
                                // Here the response is non-2xx or missing.
                                if (response != null) {
                                    try {
                                        // The error body is consumed as a string, with "{}" parsed
                                        // when there is none; a null result or null error field
                                        // leads to Failure.Message.
                                        reader.readValue<ErrorResponse>(
                                            response.errorBody()?.string() ?: "{}"
                                        )
                                            ?.error
                                            ?.let { error ->
                                                when (response.code()) {
                                                    // Worked example: 401 with a parsed error gives
                                                    // Unauthorized(401, error); 403 or 503 gives
                                                    // Restricted; 422 or 500 gives Server.
                                                    401 -> Failure.Unauthorized(
                                                        response.code(),
                                                        error
                                                    )
                                                    403, 503 -> Failure.Restricted(
                                                        response.code(),
                                                        error
                                                    )
                                                    else -> Failure.Server(
                                                        response.code(),
                                                        error
                                                    )
                                                }
                                            }
                                            ?: run {
                                                // The HTTP reason phrase stands in for the missing
                                                // parsed error.
                                                Failure.Message(
                                                    response.code(),
                                                    response.message()
                                                )
                                            }
                                    } catch (e: IOException) {
                                        // IOException from reading or parsing is wrapped as
                                        // Generic without ExceptionMapper.
                                        Failure.Generic(e)
                                    }
                                } else {
                                    // Reached when the Result holds neither an error nor a
                                    // response.
                                    Failure.Generic(
                                        IllegalArgumentException("Cannot convert I/O response to ApiResponse")
                                    )
                                }
                            }
                    }
                }
            }
        }
    }
}
