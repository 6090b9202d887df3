/*
 * Converts a Retrofit RxJava2 Result into a NetworkResult by checking, in order, a transport
 * error, a 2xx response with a body, a 2xx response without a body, and a failed or missing
 * response. Transport errors and IOExceptions raised while reading a failed response both go
 * through ExceptionMapper. HTTP failures are parsed with the error reader taken from the
 * IxlatiaService, and their status code picks the Error subtype.
 */
package cz.ixlatia.api

import mapper.ExceptionMapper
import network.result.NetworkResult.Error as Failure
import network.result.NetworkResult.Success
import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.ErrorResponse
import exceptions.EmptyResponseException
import java.io.IOException

/**
 * The service is used only to fetch its errorReader, once per mapped result.
 */
class BaseResponseMapper(private val repository: IxlatiaService) :
    (retrofit2.adapter.rxjava2.Result<*>) -> network.result.NetworkResult<Any> {
    override fun invoke(result: retrofit2.adapter.rxjava2.Result<*>): network.result.NetworkResult<Any> {
        return result.let { result ->
            val reader = repository.errorReader
            // The explicit type arguments make every branch agree on NetworkResult<Any>; a
            // non-null throwable short-circuits, so the response is never examined.
            result.error().let<Throwable?, network.result.NetworkResult<Any>> { throwable ->
                if (throwable != null) {
                    ExceptionMapper.map(throwable)
                } else {
                    // Success needs both a 2xx status and a non-null body; a null response, a
                    // non-2xx status or an empty body all fall through to the elvis branch.
                    result.response().let { response ->
                        response?.takeIf { response.isSuccessful && response.body() != null }
                            ?.let {
                                // The source tag is derived from the raw OkHttp response, not from
                                // the converted body.
                                Success(
                                    response.code(),
                                    response.body()!!,
                                    ResponseSource.resolveSource(response.raw())
                                )
                            }
                            ?: if (response?.isSuccessful == true) {
                                // An empty body is only accepted when the expected body type is Unit
                                (Unit as? BaseResponse<*>)
                                    ?.let {
                                        // Reached only when the cast succeeds, and the cast value
                                        // itself becomes the success body.
                                        Success(
                                            response.code(),
                                            it,
                                            ResponseSource.resolveSource(response.raw())
                                        )
                                    }
                                    ?: run {
                                        // A 2xx with no body and a failed cast becomes a returned
                                        // Generic error rather than a thrown exception.
                                        Failure.Generic(
                                            EmptyResponseException(
                                                "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                                            )
                                        )
                                    }
                            } else {
                                // From here on the response is either non-2xx or absent.
                                if (response != null) {
                                    try {
                                        // string() consumes the error body, and a missing error
                                        // body is parsed as "{}"; if parsing gives null or no
                                        // error field, the elvis below yields Failure.Message.
                                        reader.readValue<ErrorResponse>(
                                            response.errorBody()?.string() ?: "{}"
                                        )
                                            ?.error
                                            ?.let { error ->
                                                when (response.code()) {
                                                    // Worked example: 401 with a parsed error gives
                                                    // Unauthorized(401, error); 403 or 503 gives
                                                    // Restricted; 404 or 500 gives Server.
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
                                                // The HTTP reason phrase stands in when the body
                                                // carried no usable error.
                                                Failure.Message(
                                                    response.code(),
                                                    response.message()
                                                )
                                            }
                                    } catch (e: IOException) {
                                        // An IOException from reading or parsing the body takes
                                        // the same ExceptionMapper path as a transport error.
                                        ExceptionMapper.map(e)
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
