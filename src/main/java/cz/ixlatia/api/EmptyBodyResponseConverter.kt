/*
 * Turns a Retrofit RxJava2 Result into a NetworkResult. A thrown error goes to ExceptionMapper. A
 * 2xx response becomes Success with its body, or with Unit when the body is null. Any other
 * response has its error body parsed by the repository's errorReader and is sorted by status code.
 * A Result with neither an error nor a response becomes Generic. The repository is held only to
 * supply that reader.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import kotlin.Function1 as Callback2
import logging.Logger
import network.result.NetworkResult
import mapper.ExceptionMapper
import java.io.IOException

class EmptyBodyResponseConverter(
    categoryApi: CategoryApi
) : Callback2<CallResult<Any?>, NetworkResult<Any?>> {
    private val repository: ApiRepositoryBase = categoryApi

    override fun invoke(callResult: CallResult<Any?>): NetworkResult<Any?> {
        val typeConverter = repository.errorReader
        val t = callResult.error()
        if (t != null) {
            return ExceptionMapper.map(t)
        }

        val response = callResult.response()

        // isSuccessful means a code from 200 to 299. For example, 200 with a body gives
        // Success(200, body, source), while 204 with a null body falls to the Unit branch.
        return if (response?.isSuccessful == true && response.body() != null) {
            val typedBody = response.body() as Any
            NetworkResult.Success(response.code(), typedBody, ResponseSource.resolveSource(response.raw()))
        } else if (response?.isSuccessful == true) {
            // A successful response without a body is reported as Unit
            NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
        } else if (response != null) {
            try {
                // A missing error body is read as "{}". Only IOException is caught below, so other
                // exceptions from the reader or the casts leave invoke.
                @Suppress("UNCHECKED_CAST")
                val error: ErrorResponse? = typeConverter.readValue(response.errorBody()?.string() ?: "{}")
                if (error != null && error.error != null) {
                    when(response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(
                            response.code(),
                            error.error as ServerErrorDto
                        )
                        // 403 and 503 share Restricted and 401 is Unauthorized. Any other code,
                        // such as 404, becomes Server with the parsed ServerErrorDto.
                        503, 403 -> NetworkResult.Error.Restricted(
                            response.code(),
                            error.error as ServerErrorDto
                        )
                        else -> NetworkResult.Error.Server(
                            response.code(),
                            error.error as ServerErrorDto
                        )
                    }
                } else {
                    // Reached when parsing gives null or an object without an error field. It
                    // carries the status code and the HTTP reason phrase.
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                NetworkResult.Error.Generic(e)
            }
        } else {
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
