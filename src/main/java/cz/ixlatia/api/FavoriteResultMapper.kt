/*
 * Turns a Retrofit RxJava Result for a favorite-product request into a NetworkResult, and is
 * shaped as a one-argument function so it can be handed to a mapping step. The branches are
 * checked in a fixed order: transport error, successful response with a body, successful response
 * without one, error response, and no response at all. Error bodies are parsed with the
 * errorReader of the given IxlatiaService, and the HTTP status code then picks the error variant.
 */
package cz.ixlatia.api

import network.result.NetworkResult
import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.user.ProductFavoriteDto
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import okhttp3.ResponseBody
import java.io.IOException
import java.net.HttpURLConnection

class FavoriteResultMapper (private val repository: IxlatiaService) : Function1<CallResult<*>, NetworkResult<*>> {

    override fun invoke(callResult: CallResult<*>): NetworkResult<*> {
        val errorReader = repository.errorReader
        // A Result that holds a transport failure carries no response, so it is passed to
        // ExceptionMapper.map and returned as a Generic error before the response is looked at.
        callResult.error()?.run {
            ExceptionMapper.map(this);
            return NetworkResult.Error.Generic(this);
        }
        val response = callResult.response()
        if (response != null && response.isSuccessful && response.body() != null) {
            // Try to return our expected return value
            val source = ResponseSource.resolveSource(response.raw())
            return NetworkResult.Success(response.code(), response.body()!!, source)
        } else if (response != null && response.isSuccessful) {
            // An empty body can only be returned when the expected type is Unit
            if ((Unit as Any) is ProductFavoriteDto) {
                val source = ResponseSource.resolveSource(response.raw())
                return NetworkResult.Success(response.code(), Unit as ProductFavoriteDto, source)
            } else {
                return NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            try {
                val errorBody: ResponseBody? = response.errorBody()
                // A missing error body is read as the text "{}" so parsing still runs; when no
                // error object comes out of it, the Message branch below returns the code with the
                // HTTP status message.
                val errorResponse = errorReader.readValue<ErrorResponse>(errorBody?.string() ?: "{}")

                val serverError = errorResponse?.error
                if (serverError != null) {
                    val responseCode = response.code()
                    // For example, 401 gives Unauthorized, 403 and 503 both give Restricted, and
                    // any other code, such as 500, gives Server, each carrying the parsed error.
                    return when (responseCode) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> NetworkResult.Error.Unauthorized(responseCode, serverError)
                        HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_UNAVAILABLE -> NetworkResult.Error.Restricted(responseCode, serverError)
                        else -> {
                            NetworkResult.Error.Server(responseCode, serverError)
                        }
                    }
                } else {
                    return NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (ex: IOException) {
                return NetworkResult.Error.Generic(ex)
            }
        } else {
            return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

}
