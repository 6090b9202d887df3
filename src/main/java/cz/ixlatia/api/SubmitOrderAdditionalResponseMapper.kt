/*
 * Converts a Retrofit RxJava2 Result for the additional order submit call into a NetworkResult.
 * The checks run in a fixed order: a transport error mapped through ExceptionMapper, Success for a
 * 2xx with a body, the empty-body case, then an HTTP failure classified by status code. Failed
 * bodies are parsed with the error reader of the ApiRepositoryBase. An IOException during that
 * parsing becomes Failure.Generic rather than going through ExceptionMapper.
 */
package cz.ixlatia.api

import mapper.ExceptionMapper
import network.result.NetworkResult.Error as Failure
import network.result.NetworkResult.Success
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.order.SubmitOrderResponseDto
import exceptions.EmptyResponseException
import java.io.IOException

/**
 * The repository is used solely to read its errorReader.
 */
class SubmitOrderAdditionalResponseMapper(private val repository: ApiRepositoryBase) : (retrofit2.adapter.rxjava2.Result<Any>) -> network.result.NetworkResult<Any> {
    override fun invoke(result: retrofit2.adapter.rxjava2.Result<Any>): network.result.NetworkResult<Any> {
        // The error reader is fetched for every call, before any outcome is decided.
        return result.let { it: retrofit2.adapter.rxjava2.Result<Any> ->
            val reader = repository.errorReader
            // A non-null throwable ends mapping here, and the response is not examined.
            result.error().let { it: Throwable? ->
                if (it != null) {
                    ExceptionMapper.map(it)
                } else {
                    // All nested lambdas call their parameter it, so in this block it is the
                    // Retrofit response; the error lambda later names its value e.
                    result.response().let { it: retrofit2.Response<Any>? ->
                        it?.takeIf { it.isSuccessful && it.body() != null }
                            ?.let {
                                // Only a 2xx with a non-null body arrives here, which makes the !!
                                // safe to evaluate.
                                Success(
                                    it.code(),
                                    it.body()!!,
                                    ResponseSource.resolveSource(it.raw())
                                )
                            }
                            ?: if (it?.isSuccessful == true) {
                                // An empty body is only accepted when the expected body type is Unit
                                (Unit as? SubmitOrderResponseDto)
                                    ?.let { _ ->
                                        Success(
                                            it.code(),
                                            Unit,
                                            ResponseSource.resolveSource(it.raw())
                                        )
                                    }
                                    ?: run {
                                        // When the Unit cast fails, a 2xx with no body is returned
                                        // as this Generic error.
                                        Failure.Generic(
                                            EmptyResponseException(
                                                "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                                            )
                                        )
                                    }
                            } else {
                                // The response is now either non-2xx or null.
                                if (it != null) {
                                    try {
                                        // string() consumes the error body, "{}" is parsed when no
                                        // error body exists, and a null result or null error field
                                        // leads to Failure.Message.
                                        reader.readValue<ErrorResponse>(
                                            it.errorBody()?.string() ?: "{}"
                                        )
                                            ?.error
                                            ?.let { e ->
                                                when (it.code()) {
                                                    // Worked example: 401 with a parsed error gives
                                                    // Unauthorized(401, e); 403 and 503 give Restricted;
                                                    // 400 or 409 give Server.
                                                    401 -> Failure.Unauthorized(
                                                        it.code(),
                                                        e
                                                    )
                                                    403, 503 -> Failure.Restricted(
                                                        it.code(),
                                                        e
                                                    )
                                                    else -> Failure.Server(
                                                        it.code(),
                                                        e
                                                    )
                                                }
                                            }
                                            ?: run {
                                                // The HTTP reason phrase is returned when no error
                                                // could be parsed from the body.
                                                Failure.Message(
                                                    it.code(),
                                                    it.message()
                                                )
                                            }
                                    } catch (e: IOException) {
                                        // An IOException here is wrapped directly rather than
                                        // mapped by ExceptionMapper.
                                        Failure.Generic(e)
                                    }
                                } else {
                                    // Reached when the Result carries neither an error nor a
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
