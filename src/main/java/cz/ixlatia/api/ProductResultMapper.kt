package cz.ixlatia.api

import network.result.Result2
import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.product.ProductBaseDto
import exceptions.EmptyResponseException
import java.io.IOException
import retrofit2.Response

/**
 * Maps a CallResult of a product call the same way as OrderReviewResultMapper. Error bodies are
 * parsed with the repository's errorReader.
 */
internal class ProductResultMapper(private val repository: ApiRepositoryBase) : (CallResult<ProductBaseDto>)-> Result2<ProductBaseDto> {
	override fun invoke(it: CallResult<ProductBaseDto>): Result2<ProductBaseDto> {
        val err = it.error()

        // A call error short-circuits, and the response is not inspected at all.
        if (err != null) {
            return Result2.Error.Generic(err)
        }
        // This shadows the parameter. From here on, it is the possibly null Retrofit response.
        val it = it.response()
		val body: ProductBaseDto? = it?.body()
		return if (it != null && it.isSuccessful && body != null) {
			Result2.Success(it.code(), body, ResponseSource.resolveSource(it.raw()))
		} else if (it != null && it.isSuccessful) {

			// An empty successful body is only accepted when the expected type is Unit
			@Suppress("NAME_SHADOWING")
			val body: Any = Unit
			// Unit matches only a Unit or Any result type, so for this DTO an empty 2xx body
			// becomes an EmptyBodyException failure.
			if(body is ProductBaseDto){
				Result2.Success(it.code(), body, ResponseSource.resolveSource(it.raw()))
			} else{
				Result2.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
			}
		}else if (it != null) {
			try {
                // When there is no error body, "{}" is parsed. This ends in HttpFailure whenever
                // no error object is read.
                val errorResponse = repository.errorReader.readValue<ErrorResponse>(it.errorBody()?.string() ?: "{}")
				val error = errorResponse?.error
				if (errorResponse != null && error != null) when {
					it.code() == 401 -> Result2.Error.Unauthorized(it.code(), error)
					it.code() == 403 || it.code() == 503 -> Result2.Error.Restricted(it.code(), error)
					else -> Result2.Error.Server(it.code(), error)
				} else
					Result2.Error.Message(it.code(), it.message())
			} catch (ex : IOException) {
				return Result2.Error.Generic(ex)
			}
		} else {
			return Result2.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
		}
	}
}
