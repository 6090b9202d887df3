/*
 * Maps a Retrofit call result for locked filter data to a NetworkResult by testing, in order, a
 * transport error, a successful response with a body, a successful response without one, an error
 * response, and finally neither. Error bodies are decoded with the error reader of catalogApi, and
 * the HTTP status picks the error subtype.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.category.components.LockedFilterResponse
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.adapter.rxjava2.Result
import network.result.NetworkResult
import mapper.ExceptionMapper

/**
 * Transforms a call result into a [NetworkResult]
 */
class LockedFilterResponseMapper(private val catalogApi: CatalogApi): (Result<*>) -> NetworkResult<*> {
  override fun invoke(callResult: Result<*>): NetworkResult<*> {
    val errorReader = catalogApi.errorReader
    val error = callResult.error()
    val response = callResult.response()

    return when {
      // A Result carrying a throwable is mapped by ExceptionMapper, and its response is never
      // read.
      error != null -> ExceptionMapper.map(error)
      response != null && response.isSuccessful && response.body() != null -> NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
      response != null && response.isSuccessful -> {
        // An empty successful body is only accepted when Unit is the expected type
        if ((Unit as Any) is LockedFilterResponse) {
          NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
        } else {
          NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        }
      }
      response != null -> {
        try {
          // A null error body is read as "{}"; an IOException raised in this block is handed to
          // ExceptionMapper below.
          val errorResponse = errorReader.readValue<ErrorResponse>(response.errorBody()?.string() ?: "{}")
          errorResponse?.error?.let {
            // This return exits invoke at once: 401 gives Unauthorized, 403 and 503 give
            // Restricted, and any other code, such as 404, gives Server.
            return when (response.code()) {
              HttpURLConnection.HTTP_UNAUTHORIZED -> NetworkResult.Error.Unauthorized(response.code(), it)
              HttpURLConnection.HTTP_FORBIDDEN,
              HttpURLConnection.HTTP_UNAVAILABLE -> NetworkResult.Error.Restricted(response.code(), it)
              else -> NetworkResult.Error.Server(response.code(), it)
            }
          }

          return NetworkResult.Error.Message(response.code(), response.message())
        } catch (e: IOException) {
          ExceptionMapper.map(e)
        }
      }
      else -> {
        // Neither a throwable nor a response was present in the call result.
        NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
      }
    }
  }
}
