/*
 * Turns the Result of a voucher redeem call into a NetworkResult. The checks run in fixed order:
 * transport error, successful response with a body, successful empty response, then error body.
 * Error bodies are parsed with the injected service's errorReader, and each call reads only its
 * own Result.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.ErrorResponse
import exceptions.EmptyResponseException
import java.io.IOException
import mapper.ExceptionMapper
import network.result.NetworkResult

class VoucherRedeemResponseMapper(
    private val repository: IxlatiaService,
) : (CallResult<*>) -> NetworkResult<Any?> {
    /**
     * Each path returns directly from inside the also block, so later checks run only when earlier
     * ones did not match.
     */
    override fun invoke(callResult: CallResult<*>): NetworkResult<Any?> {
        callResult.error()?.let {
            return ExceptionMapper.map(it)
        }
        // If response() is null, this block is skipped and the final Generic error is returned.
        callResult.response()?.also { response ->
            if (response.isSuccessful && response.body() != null) {
                return with(response.body()!!) {
                    NetworkResult.Success(
                        httpCode = response.code(),
                        content = this,
                        source = ResponseSource.resolveSource(response.raw())
                    )
                }
            }

            if (response.isSuccessful) {
                // An empty body is only accepted when Unit satisfies the expected type
                val wrappedEmptyUnit: Any = Unit
                // The check is against BaseResponse<*>; unless Unit passes it, a successful empty
                // body ends as an EmptyResponseException.
                if (wrappedEmptyUnit is BaseResponse<*>) {
                    return NetworkResult.Success(
                        httpCode = response.code(),
                        content = wrappedEmptyUnit,
                        source = ResponseSource.resolveSource(response.raw())
                    )
                }
                return NetworkResult.Error.Generic(
                    EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                )
            }
            try {
                // A null error body is read as "{}". A non-null error is then classified by
                // status, while a null error falls through to the Message result below.
                val error = repository.errorReader.readValue<ErrorResponse?>(response.errorBody()?.string() ?: "{}")?.error
                if (error != null) {
                    // For example, status 401 gives Unauthorized(401, error), status 503 gives
                    // Restricted(503, error), and status 500 gives Server(500, error).
                    when (response.code()) {
                        401 -> return NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> return NetworkResult.Error.Restricted(response.code(), error)
                        else -> return NetworkResult.Error.Server(response.code(), error)
                    }
                }
            } catch (e: IOException) {
                // Only IOException is converted here; other exceptions from the reader are not
                // caught.
                return NetworkResult.Error.Generic(e)
            }
            // Carries the HTTP code and status message when no structured error could be read.
            return NetworkResult.Error.Message(response.code(), response.message())
        }
        return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
