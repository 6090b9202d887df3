/*
 * Turns the call result of an order review update into a NetworkResult, reading error bodies with
 * the error reader of orderReviewService. Successful responses yield Success with the code, body
 * and resolved source. Error responses are classified by their parsed error and HTTP status. An
 * IOException thrown while reading the error body, or a throwable already held by the Result, goes
 * through ExceptionMapper.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.order.OrderReviewResponseDto
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.adapter.rxjava2.Result
import network.result.NetworkResult
import mapper.ExceptionMapper

/**
 * Maps a Result call result to NetworkResult. b is checked first, so when both b and a are set the response
 * in a is ignored.
 */
class OrderReviewUpdateResponseMapper(private val orderReviewService: OrderReviewService) : (Result<*>) -> NetworkResult<*> {
  override fun invoke(callResult: Result<*>): NetworkResult<*> {
    val errorReader = orderReviewService.errorReader
    val error = callResult.error()
    val response = callResult.response()

    return when {
      error != null -> ExceptionMapper.map(error)
      response != null && response.isSuccessful && response.body() != null -> NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
      response != null && response.isSuccessful -> {
        // An empty successful body is only accepted when Unit is the expected type
        if ((Unit as Any) is OrderReviewResponseDto) {
          NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
        } else {
          NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        }
      }
      response != null -> {
        try {
          // With no error body, the reader parses "{}" rather than null.
          val errorResponse = errorReader.readValue<ErrorResponse>(response.errorBody()?.string() ?: "{}")
          errorResponse?.error?.let {
            // 401 maps to Unauthorized, 403 and 503 both map to Restricted, and every other status
            // maps to Server; the return leaves invoke at once.
            return when (response.code()) {
              HttpURLConnection.HTTP_UNAUTHORIZED -> NetworkResult.Error.Unauthorized(response.code(), it)
              HttpURLConnection.HTTP_FORBIDDEN,
              HttpURLConnection.HTTP_UNAVAILABLE -> NetworkResult.Error.Restricted(response.code(), it)
              else -> NetworkResult.Error.Server(response.code(), it)
            }
          }

          // Used when no error field was decoded, so only the code and the HTTP reason phrase are
          // kept.
          return NetworkResult.Error.Message(response.code(), response.message())
        }
        catch (e: IOException) {
          ExceptionMapper.map(e)
        }
      }
      else -> {
        // Only reached when the Result holds no throwable and no response.
        NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
      }
    }
  }
}
