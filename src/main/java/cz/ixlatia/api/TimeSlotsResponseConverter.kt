/*
 * Turns an RxJava2 Retrofit call result carrying a TimeSlotsResponseDto into a NetworkResult.
 * Transport errors are mapped by ExceptionMapper; a 2xx with a body becomes Success with code,
 * body and the source resolved from the raw response. Non-2xx responses are classified by status
 * code and by the error that errorReader parses from the error body. A result holding neither an
 * error nor a response becomes Generic wrapping an IllegalArgumentException.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.timeslots.TimeSlotsResponseDto
import retrofit2.adapter.rxjava2.Result as CallResult
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException
import java.net.HttpURLConnection

internal class TimeSlotsResponseConverter(
    repository: TimeSlotService
) : (CallResult<TimeSlotsResponseDto<*>>) -> NetworkResult<TimeSlotsResponseDto<*>> {
    /**
     * The TimeSlotService argument is stored as ApiRepositoryBase; only its errorReader is used.
     */
    private val repository: ApiRepositoryBase = repository

    override fun invoke(callResult: CallResult<TimeSlotsResponseDto<*>>): NetworkResult<TimeSlotsResponseDto<*>> {
        if (callResult.error() != null) {
            // Turns the transport failure into a result
            return ExceptionMapper.map(callResult.error())
        }

        val body = callResult.response()?.body()
        // A 2xx code alone is not enough for Success; the body must also be non-null.
        return if (callResult.response() != null && callResult.response()!!.isSuccessful && body != null) {
            NetworkResult.Success<TimeSlotsResponseDto<*>>(callResult.response()!!.code(), body, ResponseSource.resolveSource(callResult.response()!!.raw()))
        } else if (callResult.response() != null && callResult.response()!!.isSuccessful) {
            // An empty body can only be delivered as Unit
            val e: Any = Unit
            if (e is TimeSlotsResponseDto<*>) {
                return NetworkResult.Success<TimeSlotsResponseDto<*>>(callResult.response()!!.code(), e, ResponseSource.resolveSource(callResult.response()!!.raw()))
            }
            // A 2xx with no body becomes Generic with a KotlinNullPointerException, so callers
            // treat it as a failure.
            NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        } else callResult.response()?.let {
            try {
                // A missing error body is parsed as "{}", which ends in Message when no error
                // comes out of it.
                val errorResponse = repository.errorReader.readValue<ErrorResponse>(it.errorBody()?.string() ?: "{}")
                val error = errorResponse?.error
                if (error != null) {
                    // Example: 401 becomes Unauthorized(401, error), 403 and 503 become
                    // Restricted, and 400 becomes Server(400, error).
                    when (it.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            NetworkResult.Error.Unauthorized(it.code(), error)
                        }
                        503, HttpURLConnection.HTTP_FORBIDDEN -> {
                            NetworkResult.Error.Restricted(it.code(), error)
                        }
                        else -> {
                            NetworkResult.Error.Server(it.code(), error)
                        }
                    }
                } else {
                    // With no parsed error, the status code and reason phrase are reported
                    // instead.
                    NetworkResult.Error.Message(it.code(), it.message())
                }
            } catch (e: IOException) {
                // An IOException raised while reading or parsing the error body is returned as
                // Generic.
                NetworkResult.Error.Generic(e)
            }
        } ?: NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
