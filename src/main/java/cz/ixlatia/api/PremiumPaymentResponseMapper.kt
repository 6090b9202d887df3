/*
 * Maps a finished Retrofit RxJava2 call result for a premium payment request to a NetworkResult.
 * Transport errors go to ExceptionMapper. A successful response becomes Success, or Generic when
 * its body is empty. A failed response is read through the PremiumApiService errorReader into
 * Unauthorized, Restricted, Server or Message.
 */
package cz.ixlatia.api

import cz.ixlatia.api.premium.PremiumApiService
import network.result.NetworkResult
import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.premium.PremiumPaymentResponseDto
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import java.io.IOException

/**
 * Turns a finished call into an [ApiResponse].
 */
class PremiumPaymentResponseMapper(
    private val repository: PremiumApiService
) : Function1<CallResult<*>, NetworkResult<*>> {

    override operator fun invoke(it: CallResult<*>): NetworkResult<*> {
        val errorReader = repository.errorReader

        // The error is checked first because a failed transport leaves no response to inspect.
        val throwable = it.error()
        return if (throwable != null) {
            ExceptionMapper.map(throwable)
        } else {
            val response = it.response()

            if (response?.isSuccessful == true && response.body() != null) {
                val code = response.code()
                val successData = response.body()!!
                // The source recorded with Success comes from the raw OkHttp response that
                // ResponseSource.resolveSource inspects.
                NetworkResult.Success(code, successData, ResponseSource.resolveSource(response.raw()))
            } else if (response?.isSuccessful == true && (Unit as Any) is PremiumPaymentResponseDto) {
                // An empty body is only accepted when Unit is the expected type
                val code = response.code()
                // The data is Unit here, taken only if Unit passes the PremiumPaymentResponseDto
                // check above.
                val successData = Unit
                NetworkResult.Success(code, successData, ResponseSource.resolveSource(response.raw()))
            } else if (response?.isSuccessful == true) {
                // A successful status with no body and a non-Unit type ends here as a Generic
                // error, not as Success.
                val emptyException = EmptyResponseException(
                    "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                )
                NetworkResult.Error.Generic(emptyException)
            } else if (response != null) {
                try {
                    val errStr: String? = response.errorBody()?.string()
                    // If there is no error body, "{}" is parsed in its place.
                    val errorResponse: ErrorResponse? = errorReader.readValue(errStr ?: "{}")
                    val serverError: ServerErrorDto? = errorResponse?.error
                    if (serverError != null) {
                        val code = response.code()
                        // For example, a 503 with an error object gives Restricted and a 400 gives
                        // Server.
                        val errorFailure = when(code) {
                            401 -> NetworkResult.Error.Unauthorized(code, serverError)
                            403,
                            503 -> NetworkResult.Error.Restricted(code, serverError)
                            else -> NetworkResult.Error.Server(code, serverError)
                        }
                        errorFailure
                    } else {
                        NetworkResult.Error.Message(response.code(), response.message())
                    }
                } catch (e: IOException) {
                    NetworkResult.Error.Generic(e)
                }
            } else {
                // Reached when the result holds neither an error nor a response.
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
