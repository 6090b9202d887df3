/*
 * Converts a Retrofit call result for an order review request into a NetworkResult, using the
 * error reader borrowed from orderReviewService. A throwable wins over any response. A 2xx
 * response becomes Success, and a non-2xx one is classified from its decoded error body and status
 * code.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.order.OrderReviewResponseDto
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.adapter.rxjava2.Result
import network.result.NetworkResult
import mapper.ExceptionMapper

class OrderReviewBodyMapper(private val orderReviewService: OrderReviewService) : (Result<*>) -> NetworkResult<*> {
  override fun invoke(callResult: Result<*>): NetworkResult<*> {
    val errorReader = orderReviewService.errorReader
    val error = callResult.error()
    val response = callResult.response()

    return when {
      error != null -> ExceptionMapper.map(error)
      // Success carries the status code, the body and the source resolved from the raw OkHttp
      // response.
      response != null && response.isSuccessful && response.body() != null -> NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
      response != null && response.isSuccessful -> {
        // An empty successful body is only accepted when Unit is the expected type
        if ((Unit as Any) is OrderReviewResponseDto) {
          // Runs only if Unit is an OrderReviewResponseDto; otherwise the empty body becomes a
          // Generic error.
          NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
        } else {
          NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        }
      }
      response != null -> {
        try {
          val errorResponse = errorReader.readValue<ErrorResponse>(response.errorBody()?.string() ?: "{}")
          errorResponse?.error?.let {
            // Only a non-null parsed error reaches this status switch; for example, a 503 with an
            // error gives Restricted(503, error).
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
        // A call result with neither a throwable nor a response ends here.
        NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
      }
    }
  }
}
