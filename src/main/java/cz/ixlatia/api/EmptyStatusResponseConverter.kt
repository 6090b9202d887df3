/*
 * Maps a Retrofit Result from the rxjava2 adapter to a NetworkResult for calls through
 * OrderRatingApiService, acting as a function object. invoke runs through one when block, where
 * the first matching case wins: a failed call, then a successful response with or without a body,
 * then an error response, then a result holding neither. Only error responses use the repository,
 * and they use only its errorReader.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.EmptyStatusResponse
import cz.ixlatia.api.dto.response.ErrorResponse
import java.io.IOException
import mapper.ExceptionMapper
import network.result.NetworkResult

class EmptyStatusResponseConverter(
    repository: OrderRatingApiService
) : (CallResult<Any?>) -> NetworkResult<Any?> {
    /**
     * OrderRatingApiService must extend ApiRepositoryBase for this assignment to compile.
     */
    internal val repository: ApiRepositoryBase = repository

    override fun invoke(result: CallResult<Any?>): NetworkResult<Any?> {
        val errorReader = repository.errorReader
        when {
            result.error() != null -> {
                val t: Throwable = result.error()!!
                return ExceptionMapper.map(t)
            }
            // Here the body is passed through as the payload, along with the status code and
            // whatever ResponseSource derives from the raw response.
            result.response()?.body() != null && result.response()!!.isSuccessful -> {
                return NetworkResult.Success<Any?>(
                    result.response()!!.code(),
                    result.response()!!.body(),
                    ResponseSource.resolveSource(
                        result.response()!!.raw()
                    )
                )
            }
            // An empty 2xx body counts as success only when Unit passes the EmptyStatusResponse
            // type check. Otherwise the result is Error.Generic.
            result.response()?.isSuccessful == true -> {
                // the API was successful but no body was sent,
                // first lets try to resolve it by creating Unit type instance (that could be success for Unit type
                val responseLess: Any? = Unit
                return if (responseLess is EmptyStatusResponse) {
                    NetworkResult.Success<Any?>(
                        result.response()!!.code(),
                        responseLess,
                        ResponseSource.resolveSource(result.response()!!.raw())
                    )
                } else {
                    NetworkResult.Error.Generic(
                        kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                    )
                }
            }
            result.response() != null -> {
                try {
                    // If errorBody() is null, the text "{}" is parsed instead. Reading the body
                    // can throw an IOException, which becomes Error.Generic.
                    val string = result.response()!!.errorBody()?.string() ?: "{}"
                    val errorResponse: ErrorResponse? = errorReader.readValue<ErrorResponse>(string)
                    val apiError = errorResponse?.error
                    if (apiError != null) {
                        // This branch is taken only when the parsed body has an error field. The
                        // status code then picks the variant: for example, 503 gives Restricted
                        // and 422 gives Server.
                        return when (result.response()!!.code()) {
                            401 -> NetworkResult.Error.Unauthorized(result.response()!!.code(), apiError)
                            403, 503 -> NetworkResult.Error.Restricted(result.response()!!.code(), apiError)
                            else -> NetworkResult.Error.Server(result.response()!!.code(), apiError)
                        }
                    } else {
                        // This branch is taken when there is no error field, including an empty
                        // body. It keeps the status code and the HTTP reason phrase.
                        return NetworkResult.Error.Message(result.response()!!.code(), result.response()!!.message())
                    }
                } catch (ioException: IOException) {
                    return NetworkResult.Error.Generic(ioException)
                }
            }
            else -> {
                // This is reached only when the Result carries neither a Throwable nor a response.
                return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
