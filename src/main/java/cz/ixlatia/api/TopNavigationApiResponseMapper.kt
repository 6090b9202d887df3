/*
 * Turns a finished Retrofit RxJava2 call for the top-navigation list request into a NetworkResult.
 * The branches follow a set order: transport error, successful response with a body, successful
 * response without a body, failed response, and finally a missing response. Error bodies are
 * parsed with the ApiRepositoryBase errorReader, and the status code decides which error type is
 * returned.
 */
package cz.ixlatia.api

import network.result.NetworkResult
import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import java.io.IOException

/**
 * Turns a finished call with a list body into an [ApiResponse].
 */
class TopNavigationApiResponseMapper(
    private val repository: ApiRepositoryBase
) : Function1<CallResult<*>, NetworkResult<*>> {

    override operator fun invoke(it: CallResult<*>): NetworkResult<*> {
        val errorReader = repository.errorReader

        // The throwable is checked before anything else, since a result with an error carries no
        // usable response.
        val throwable = it.error()
        return if (throwable != null) {
            ExceptionMapper.map(throwable)
        } else {
            val response = it.response()

            // Any non-null body counts as success, whatever its list contents.
            if (response?.isSuccessful == true && response.body() != null) {
                val code = response.code()
                val successData = response.body()!!
                NetworkResult.Success(code, successData, ResponseSource.resolveSource(response.raw()))
            } else if (response?.isSuccessful == true && (Unit as Any) is List<*>) {
                // An empty body is only accepted when Unit is the expected type
                val code = response.code()
                // Unit is the data here, used only if Unit passes the List check above.
                val successData = Unit
                NetworkResult.Success(code, successData, ResponseSource.resolveSource(response.raw()))
            } else if (response?.isSuccessful == true) {
                val emptyException = EmptyResponseException(
                    "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                )
                // An empty body on a successful status becomes a Generic error wrapping
                // EmptyResponseException.
                NetworkResult.Error.Generic(emptyException)
            } else if (response != null) {
                try {
                    val errStr: String? = response.errorBody()?.string()
                    // "{}" takes the place of an absent error body so parsing always has input.
                    val errorResponse: ErrorResponse? = errorReader.readValue(errStr ?: "{}")
                    val serverError: ServerErrorDto? = errorResponse?.error
                    if (serverError != null) {
                        val code = response.code()
                        // For example, 401 maps to Unauthorized, 403 to Restricted, and 500 to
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
                    // An IOException from reading or parsing the error body becomes Generic and is
                    // not thrown further.
                    NetworkResult.Error.Generic(e)
                }
            } else {
                // This last branch covers a result that has neither an error nor a response.
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
