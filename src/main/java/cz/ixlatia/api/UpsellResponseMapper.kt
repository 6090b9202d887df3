/*
 * Maps a Retrofit RxJava2 Result from IxlatiaService into a NetworkResult of UpsellDto. Each call
 * is classified as a transport failure, a successful response with or without a body, or a failed
 * response. A failed response is typed by its status code when its error body parses.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.order.UpsellDto
import java.io.IOException
import kotlin.jvm.internal.Lambda
import mapper.ExceptionMapper
import network.result.NetworkResult

public class UpsellResponseMapper(
  private val repository: IxlatiaService
) : Lambda<NetworkResult<UpsellDto>>(1), (CallResult<*>) -> NetworkResult<UpsellDto> {
  override fun invoke(result: CallResult<*>): NetworkResult<UpsellDto> {
    val errorReader = repository.errorReader

    return when {
      // This check runs before any access to response(), so a failed call never reaches the !!
      // dereferences below.
      result.error() != null -> ExceptionMapper.map(result.error())
      result.response() != null && result.response()!!.isSuccessful && result.response()!!.body() != null ->
          NetworkResult.Success(result.response()!!.code(), result.response()!!.body()!! as UpsellDto, ResponseSource.resolveSource(result.response()!!.raw()))
      // Reached only for responses with status 200 to 299 whose body is null, such as a 204.
      result.response() != null && result.response()!!.isSuccessful -> {
        // An empty body is only acceptable when the expected type is Unit
        val defaultVal: Any = Unit

        if (defaultVal is UpsellDto) {
          NetworkResult.Success(result.response()!!.code(), defaultVal, ResponseSource.resolveSource(result.response()!!.raw()))
        } else {
          val exception = kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")

          NetworkResult.Error.Generic(exception)
        }
      }
      result.response() != null -> try {
        // errorBody() may be null, in which case "{}" is parsed. The cast to ErrorResponse? throws
        // if the reader returns another type.
        val errorResponse = errorReader.readValue(
                result.response()!!.errorBody()?.string() ?: "{}"
              ) as ErrorResponse?

        val error = errorResponse?.error

        if (error != null) {
          // Only these codes are special-cased. For example, 422 with a parsed error becomes
          // Server(422, error).
          when (result.response()!!.code()) {
            401 -> NetworkResult.Error.Unauthorized(result.response()!!.code(), error)
            403, 503 -> NetworkResult.Error.Restricted(result.response()!!.code(), error)
            else -> NetworkResult.Error.Server(result.response()!!.code(), error)
          }
        } else {
          // Used when parsing gave null or an ErrorResponse whose error is null. It keeps the code
          // and the HTTP reason message.
          NetworkResult.Error.Message(result.response()!!.code(), result.response()!!.message())
        }
      } catch (exception: IOException) {
        NetworkResult.Error.Generic(exception)
      }
      else -> {
        // A Result with neither an exception nor a response cannot be classified, so it becomes
        // Error.Generic.
        val exception = IllegalArgumentException("Cannot convert I/O response to ApiResponse")

        NetworkResult.Error.Generic(exception)
      }
    }
  }
}
