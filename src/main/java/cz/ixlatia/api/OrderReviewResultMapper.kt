package cz.ixlatia.api

import apiresult.ApiResponse
import calls.CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.order.OrderReviewResponseDto
import exceptions.EmptyBodyException
import java.io.IOException
import retrofit2.Response

/**
 * Maps a CallResult of an order review call to an ApiResponse. It uses the repository's
 * errorReader to parse error bodies.
 */
private class OrderReviewResultMapper(private val repository: ApiRepositoryBase) : (CallResult<Response<OrderReviewResponseDto>>)-> ApiResponse<OrderReviewResponseDto> {
	override fun invoke(it: CallResult<Response<OrderReviewResponseDto>>): ApiResponse<OrderReviewResponseDto> {
        val err = it.error

        // This is checked before the response, so a recorded call error wins even when a response
        // is also present.
        if (err != null) {
            return err.toFailure()
        }
        // This shadows the parameter. From here on, it is the Retrofit response and may be null.
        val it = it.response
		val body: OrderReviewResponseDto? = it?.body()
		return if (it != null && it.isSuccessful && body != null) {
			ApiResponse.Success(it.code(), body, ResponseSource.resolveSource(it.raw()))
		} else if (it != null && it.isSuccessful) {

			// An empty successful body is only accepted when the expected type is Unit
			@Suppress("NAME_SHADOWING")
			val body: Any = Unit
			// Unit matches only a Unit or Any result type, so an empty 2xx body here yields the
			// EmptyBodyException failure.
			if(body is OrderReviewResponseDto){
				ApiResponse.Success(it.code(), body, ResponseSource.resolveSource(it.raw()))
			} else{
				ApiResponse.Failure.ExceptionFailure(EmptyBodyException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
			}
		}else if (it != null) {
			try {
                val errorResponse = repository.errorReader.readValue<ErrorResponse>(it.errorBody()?.string() ?: "{}")
				val error = errorResponse?.error
				if (errorResponse != null && error != null) when {
					it.code() == 401 -> ApiResponse.Failure.UnauthorizedFailure(it.code(), error)
					// 503 maps to ForbiddenError together with 403.
					it.code() == 403 || it.code() == 503 -> ApiResponse.Failure.ForbiddenError(it.code(), error)
					else -> ApiResponse.Failure.ServerErrorFailure(it.code(), error)
				} else
					ApiResponse.Failure.HttpFailure(it.code(), it.message())
			} catch (ex : IOException) {
				return ex.toFailure()
			}
		} else {
			return ApiResponse.Failure.ExceptionFailure(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
		}
	}
}
