/*
 * Converts an RxJava2 Retrofit Result into a NetworkResult, with OrderReviewResponseDto as the
 * expected body type. The context supplies only the errorReader used for failed bodies. Control
 * runs through one chain. A carried throwable goes to ExceptionMapper, a 2xx response with a body
 * becomes Success, an empty 2xx body ends in an EmptyResponseException, a non-2xx response is
 * parsed and sorted by status code, and a Result with neither part becomes a Generic error.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.order.OrderReviewResponseDto
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException

/**
 * @suppress
 */
internal class OrderReviewResponseMapper4(context: OrderReviewService) : (CallResult<*>) -> NetworkResult<*> {
  private val repository = context

  override fun invoke(callResult: CallResult<*>): NetworkResult<*> {
    val errorReader = repository.errorReader
    // Checked first because a Result carrying a throwable has no response to inspect.
    callResult.error()?.let { throwable -> return ExceptionMapper.map(throwable) }
    if (callResult.response() != null && callResult.response()!!.isSuccessful && callResult.response()!!.body() != null) {
      return NetworkResult.Success(
        callResult.response()!!.code(),
        callResult.response()!!.body()!!,
        ResponseSource.resolveSource(callResult.response()!!.raw())
      )
    } else if (callResult.response() != null && callResult.response()!!.isSuccessful) {
      // An empty body can only stand for Unit, so any other expected type ends as an error
      val objectThatShouldBeOrderReviewResponseDto = Unit as Any
      return when (objectThatShouldBeOrderReviewResponseDto) {
        is OrderReviewResponseDto -> NetworkResult.Success(
          callResult.response()!!.code(), objectThatShouldBeOrderReviewResponseDto,
          ResponseSource.resolveSource(callResult.response()!!.raw())
        )
        else -> NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
      }
    } else if (callResult.response() != null) {
      return try {
        // A missing error body is replaced by "{}". A null parse or null error field leads to
        // Message built from the status code and HTTP reason phrase, while a parsed error is
        // routed by status code: 401, then 403 or 503, then everything else.
        errorReader.readValue<ErrorResponse>(callResult.response()!!.errorBody()?.string() ?: "{}")?.error?.let {
          when (callResult.response()!!.code()) {
            401 -> NetworkResult.Error.Unauthorized(
              callResult.response()!!.code(), it
            )
            403,503 -> NetworkResult.Error.Restricted(
              callResult.response()!!.code(), it
            )
            else -> NetworkResult.Error.Server(
              callResult.response()!!.code(), it
            )
          }
        } ?: NetworkResult.Error.Message(
          callResult.response()!!.code(), callResult.response()!!.message()
        )
      } catch (exception: IOException) {
        // A failure while reading or parsing the error body is returned as whatever
        // ExceptionMapper builds for it, rather than being thrown to the caller.
        ExceptionMapper.map(exception)
      }
    } else {
      return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
  }
}
