/*
 * Fetches one microsite by id through MicrositeApi and turns the Retrofit Response into a
 * NetworkResult. Unlike the Result-based mappers, it has no transport-error branch, and nothing
 * here catches what the API call throws, so it reaches the caller. Error bodies are decoded with
 * errorReader, and the HTTP status selects the error subtype.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.microsites.MicrositeDto
import java.io.IOException
import mapper.ExceptionMapper
import java.net.HttpURLConnection
import network.result.NetworkResult

class MicrositeService(
  private val api: MicrositeApi
): ApiRepositoryBase() {

  suspend fun getMicrosite(micrositeId: String): NetworkResult<MicrositeDto> {
    // The version path segment is fixed to "v1".
    val response = api.getMicrosite("v1", micrositeId)

    return when {
      // A 2xx response with a body becomes Success with its code, the MicrositeDto and the source
      // resolved from the raw response.
      response != null && response.isSuccessful && response.body() != null -> NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
      response != null && response.isSuccessful -> {
        // An empty successful body is only accepted when Unit is the expected type
        val unit: Any = Unit
        if (unit is MicrositeDto) {
          NetworkResult.Success(response.code(), unit, ResponseSource.resolveSource(response.raw()))
        } else {
          NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        }
      }
      response != null -> {
        try {
          // A missing error body is parsed as "{}"; an IOException raised here is mapped by
          // ExceptionMapper.
          val errorResponse = errorReader.readValue<ErrorResponse>(response.errorBody()?.string() ?: "{}")
          errorResponse?.error?.let {
            return when (response.code()) {
              HttpURLConnection.HTTP_UNAUTHORIZED -> NetworkResult.Error.Unauthorized(response.code(), it)
              HttpURLConnection.HTTP_FORBIDDEN,
              HttpURLConnection.HTTP_UNAVAILABLE -> NetworkResult.Error.Restricted(response.code(), it)
              else -> NetworkResult.Error.Server(response.code(), it)
            }
          }

          // Reached when the parsed body or its error field is null; for example, a 500 then
          // yields Message(500, response.message()).
          return NetworkResult.Error.Message(response.code(), response.message())
        } catch (e: IOException) {
          ExceptionMapper.map(e)
        }
      }
      else -> {
        NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
      }
    }
  }
}
