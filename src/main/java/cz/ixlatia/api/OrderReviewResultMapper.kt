/*
 * Converts an RxJava2 Retrofit Result for the order review call into a NetworkResult, as a
 * function object that can be handed to a map step. A transport failure recorded in the Result
 * becomes a Generic error before the response is looked at. Otherwise the Response goes through
 * the same success, empty body, error body and null branches as the service calls. Error bodies
 * are parsed with the errorReader of the ApiRepositoryBase given to the constructor.
 */
package cz.ixlatia.api

import network.result.NetworkResult
import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.order.OrderReviewResponseDto
import exceptions.EmptyResponseException
import java.io.IOException
import retrofit2.Response

internal class OrderReviewResultMapper(private val repository: ApiRepositoryBase) : (CallResult<OrderReviewResponseDto>)-> NetworkResult<OrderReviewResponseDto> {
	override fun invoke(it: CallResult<OrderReviewResponseDto>): NetworkResult<OrderReviewResponseDto> {
        // error() is set when the call failed without an HTTP response, for example on a network
        // IOException, so it is checked first.
        val err = it.error()

        if (err != null) {
            return NetworkResult.Error.Generic(err)
        }
        // Shadows the Result parameter with its Response; if this is null, the call ends in the
        // IllegalArgumentException branch.
        val it = it.response()
		val body: OrderReviewResponseDto? = it?.body()
		return if (it != null && it.isSuccessful && body != null) {
			NetworkResult.Success(it.code(), body, ResponseSource.resolveSource(it.raw()))
		} else if (it != null && it.isSuccessful) {

			// An empty successful body is only accepted when the expected type is Unit
			@Suppress("NAME_SHADOWING")
			val body: Any = Unit
			if(body is OrderReviewResponseDto){
				NetworkResult.Success(it.code(), body, ResponseSource.resolveSource(it.raw()))
			} else{
				NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
			}
		}else if (it != null) {
			try {
                val errorResponse = repository.errorReader.readValue<ErrorResponse>(it.errorBody()?.string() ?: "{}")
				val error = errorResponse?.error
				if (errorResponse != null && error != null) when {
					it.code() == 401 -> NetworkResult.Error.Unauthorized(it.code(), error)
					it.code() == 403 || it.code() == 503 -> NetworkResult.Error.Restricted(it.code(), error)
					else -> NetworkResult.Error.Server(it.code(), error)
				} else
					NetworkResult.Error.Message(it.code(), it.message())
			} catch (ex : IOException) {
				return NetworkResult.Error.Generic(ex)
			}
		} else {
			return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
		}
	}
}
