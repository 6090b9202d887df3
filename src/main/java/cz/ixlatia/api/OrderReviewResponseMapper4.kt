package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.order.OrderReviewResponseDto
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import network.result.Result2
import java.io.IOException

/**
 * @suppress
 */
internal class OrderReviewResponseMapper4(context: OrderReviewService) : (CallResult<*>) -> Result2<*> {
  private val repository = context

  /**
   * Follows a fixed order: a thrown exception, then a 2xx response with a body, then a 2xx
   * response without a body, then any other response, and finally the case where no response
   * exists.
   */
  override fun invoke(callResult: CallResult<*>): Result2<*> {
    val errorReader = repository.errorReader
    // The throwable is handled first, so a failed transport never reaches the status checks.
    callResult.error()?.let { throwable -> return ExceptionMapper.map(throwable) }
    if (callResult.response() != null && callResult.response()!!.isSuccessful && callResult.response()!!.body() != null) {
      return Result2.Success(
        callResult.response()!!.code(),
        callResult.response()!!.body()!!,
        ResponseSource.resolveSource(callResult.response()!!.raw())
      )
    } else if (callResult.response() != null && callResult.response()!!.isSuccessful) {
      // An empty body can only stand for Unit, so any other expected type ends as an error
      val objectThatShouldBeOrderReviewResponseDto = Unit as Any
      return when (objectThatShouldBeOrderReviewResponseDto) {
        is OrderReviewResponseDto -> Result2.Success(
          callResult.response()!!.code(), objectThatShouldBeOrderReviewResponseDto,
          ResponseSource.resolveSource(callResult.response()!!.raw())
        )
        else -> Result2.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
      }
    } else if (callResult.response() != null) {
      return try {
        // An absent error body becomes "{}"; when the parsed ErrorResponse has no error, the
        // status message is returned as Error.Message.
        errorReader.readValue<ErrorResponse>(callResult.response()!!.errorBody()?.string() ?: "{}")?.error?.let {
          when (callResult.response()!!.code()) {
            401 -> Result2.Error.Unauthorized(
              callResult.response()!!.code(), it
            )
            // Both 403 and 503 are reported as Restricted, not Server.
            403,503 -> Result2.Error.Restricted(
              callResult.response()!!.code(), it
            )
            else -> Result2.Error.Server(
              callResult.response()!!.code(), it
            )
          }
        } ?: Result2.Error.Message(
          callResult.response()!!.code(), callResult.response()!!.message()
        )
      } catch (exception: IOException) {
        // Only an IOException while reading the error body is mapped; anything else propagates.
        ExceptionMapper.map(exception)
      }
    } else {
      // Only reached with no throwable and no response.
      return Result2.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
  }
}
