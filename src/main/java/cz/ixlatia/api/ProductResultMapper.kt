/*
 * Maps an RxJava2 Retrofit Result for a product call to a NetworkResult<ProductBaseDto>, usable
 * directly as a mapping function. The branches and status handling match OrderReviewResultMapper,
 * with ProductBaseDto as the body type.
 */
package cz.ixlatia.api

import network.result.NetworkResult
import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.product.ProductBaseDto
import exceptions.EmptyResponseException
import java.io.IOException
import retrofit2.Response

internal class ProductResultMapper(private val repository: ApiRepositoryBase) : (CallResult<ProductBaseDto>)-> NetworkResult<ProductBaseDto> {
	override fun invoke(it: CallResult<ProductBaseDto>): NetworkResult<ProductBaseDto> {
        // A Result carries either an error or a response, and a non-null error, such as a failed
        // connection, returns Generic at once.
        val err = it.error()

        if (err != null) {
            return NetworkResult.Error.Generic(err)
        }
        val it = it.response()
		val body: ProductBaseDto? = it?.body()
		return if (it != null && it.isSuccessful && body != null) {
			NetworkResult.Success(it.code(), body, ResponseSource.resolveSource(it.raw()))
		} else if (it != null && it.isSuccessful) {

			// An empty successful body is only accepted when the expected type is Unit
			@Suppress("NAME_SHADOWING")
			val body: Any = Unit
			if(body is ProductBaseDto){
				NetworkResult.Success(it.code(), body, ResponseSource.resolveSource(it.raw()))
			} else{
				NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
			}
		}else if (it != null) {
			try {
                // As in the other mappers, an absent error body falls back to "{}", and a parsed
                // error is sorted by status: 401 is Unauthorized, 403 or 503 is Restricted, and
                // anything else is Server.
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
