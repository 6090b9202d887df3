package cz.ixlatia.api

import call.CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.address.AddressCheckDto
import java.io.IOException
import kotlin.jvm.internal.Lambda
import mapper.ExceptionMapper
import network.ApiResponse

public class AddressCheckResponseMapper(
  private val repository: DestinationService
) : Lambda<ApiResponse<AddressCheckDto>>(1), (CallResult) -> ApiResponse<AddressCheckDto> {
  override fun invoke(result: CallResult): ApiResponse<AddressCheckDto> {
    val errorReader = repository.errorReader

    // Order matters: a throwable wins over any response, and a 2xx with a body is tried before the
    // empty-body case.
    return when {
      result.throwable != null -> androidx.activity.result.d_2.e(ExceptionMapper.logger, result.throwable, result.throwable)
      result.response != null && result.response.isSuccessful && result.response.body() != null ->
          ApiResponse.Success(result.response.code(), result.response.body()!!, resolveSource(result.response.raw()))
      result.response != null && result.response.isSuccessful -> {
        // An empty body is only acceptable when the expected type is Unit
        val defaultVal: Any = Unit

        // Only true when Unit is an instance of the expected type; otherwise an empty 2xx body
        // becomes an ExceptionFailure.
        if (defaultVal is AddressCheckDto) {
          ApiResponse.Success(result.response.code(), defaultVal, resolveSource(result.response.raw()))
        } else {
          val exception = kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")

          ApiResponse.Failure.ExceptionFailure(exception)
        }
      }
      result.response != null -> try {
        // A missing error body is parsed as "{}"; reading it can throw IOException, which is
        // caught below.
        val errorResponse = errorReader.readValue(
                result.response.errorBody()?.string() ?: "{}"
              ) as ErrorResponse?

        val error = errorResponse?.error

        if (error != null) {
          when (result.response.code()) {
            401 -> ApiResponse.Failure.UnauthorizedFailure(result.response.code(), error)
            // 503 goes with 403, not the generic branch: a 503 carrying an error gives
            // ForbiddenError(503, error).
            403, 503 -> ApiResponse.Failure.ForbiddenError(result.response.code(), error)
            else -> ApiResponse.Failure.ServerErrorFailure(result.response.code(), error)
          }
        } else {
          ApiResponse.Failure.HttpFailure(result.response.code(), result.response.message())
        }
      } catch (exception: IOException) {
        android.support.v4.media.session.d_2.n(exception, exception)
      }
      else -> {
        // Neither a throwable nor a response was set.
        val exception = IllegalArgumentException("Cannot convert I/O response to ApiResponse")

        ApiResponse.Failure.ExceptionFailure(exception)
      }
    }
  }
}
