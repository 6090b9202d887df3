/*
 * Produces a NetworkResult from a Retrofit rxjava2 Result for search calls whose payload type is
 * FilterDto, and can be passed wherever a function from Result to NetworkResult is expected. The
 * first matching condition decides the outcome. Transport failures go to ExceptionMapper, while
 * 2xx replies become Success and non-2xx replies are parsed as ErrorResponse with the errorReader
 * of the SearchService given at construction.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.category.components.FilterDto
import java.io.IOException
import mapper.ExceptionMapper
import network.result.NetworkResult

class FilterDtoResponseConverter(
    repository: SearchService
) : (CallResult<Any?>) -> NetworkResult<Any?> {
    /**
     * The SearchService is held under its ApiRepositoryBase supertype, and only errorReader is
     * taken from it.
     */
    internal val repository: ApiRepositoryBase = repository

    override fun invoke(result: CallResult<Any?>): NetworkResult<Any?> {
        val errorReader = repository.errorReader
        when {
            result.error() != null -> {
                val t: Throwable = result.error()!!
                return ExceptionMapper.map(t)
            }
            // Success needs both a non-null body and a status in the 200 to 299 range. The body is
            // returned unchanged.
            result.response()?.body() != null && result.response()!!.isSuccessful -> {
                return NetworkResult.Success<Any?>(
                    result.response()!!.code(),
                    result.response()!!.body(),
                    ResponseSource.resolveSource(
                        result.response()!!.raw()
                    )
                )
            }
            // With a 2xx status and no body, Success requires Unit to be a FilterDto. Any other
            // case yields a Generic error carrying a KotlinNullPointerException.
            result.response()?.isSuccessful == true -> {
                // the API was successful but no body was sent,
                // first lets try to resolve it by creating Unit type instance (that could be success for Unit type
                val responseLess: Any? = Unit
                return if (responseLess is FilterDto) {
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
                    // An absent error body is replaced by "{}" before parsing.
                    val string = result.response()!!.errorBody()?.string() ?: "{}"
                    val errorResponse: ErrorResponse? = errorReader.readValue<ErrorResponse>(string)
                    val apiError = errorResponse?.error
                    if (apiError != null) {
                        // The status code chooses the error kind: 401 gives Unauthorized, 403 and
                        // 503 give Restricted, and every other code gives Server.
                        return when (result.response()!!.code()) {
                            401 -> NetworkResult.Error.Unauthorized(result.response()!!.code(), apiError)
                            403, 503 -> NetworkResult.Error.Restricted(result.response()!!.code(), apiError)
                            else -> NetworkResult.Error.Server(result.response()!!.code(), apiError)
                        }
                    } else {
                        return NetworkResult.Error.Message(result.response()!!.code(), result.response()!!.message())
                    }
                } catch (ioException: IOException) {
                    // Only an IOException is caught here. Any other exception thrown while reading
                    // or parsing leaves invoke.
                    return NetworkResult.Error.Generic(ioException)
                }
            }
            else -> {
                return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
