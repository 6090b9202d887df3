package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import network.result.Result2
import java.io.IOException

/**
 * @suppress
 */
internal class LegalDocumentsApiResponseMapper(context: UserApi) : (CallResult<*>) -> Result2<*> {
  private val repository = context

  /**
   * Branches run in a fixed order: a thrown exception, then a 2xx response with a body, then an
   * empty 2xx, then any other response, and last no response at all.
   */
  override fun invoke(callResult: CallResult<*>): Result2<*> {
    val errorReader = repository.errorReader
    // The throwable is checked first so that a transport failure is never treated as an HTTP
    // status.
    callResult.error()?.let { throwable -> return ExceptionMapper.map(throwable) }
    if (callResult.response() != null && callResult.response()!!.isSuccessful && callResult.response()!!.body() != null) {
      return Result2.Success(
        callResult.response()!!.code(),
        callResult.response()!!.body()!!,
        ResponseSource.resolveSource(callResult.response()!!.raw())
      )
    } else if (callResult.response() != null && callResult.response()!!.isSuccessful) {
      // An empty body can only stand for Unit, so any other expected type ends as an error
      val objectThatShouldBeList = Unit as Any
      return when (objectThatShouldBeList) {
        is kotlin.collections.List<*> -> Result2.Success(
          callResult.response()!!.code(), objectThatShouldBeList,
          ResponseSource.resolveSource(callResult.response()!!.raw())
        )
        else -> Result2.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
      }
    } else if (callResult.response() != null) {
      return try {
        // A missing error body is parsed as "{}"; if the parse yields no error, the result is
        // Error.Message with the status text.
        errorReader.readValue<ErrorResponse>(callResult.response()!!.errorBody()?.string() ?: "{}")?.error?.let {
          when (callResult.response()!!.code()) {
            401 -> Result2.Error.Unauthorized(
              callResult.response()!!.code(), it
            )
            // 403 and 503 share the Restricted result.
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
        // Only an IOException from reading the error body is converted; other exceptions leave
        // this method.
        ExceptionMapper.map(exception)
      }
    } else {
      // Reached only when there is neither a throwable nor a response.
      return Result2.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
  }
}
