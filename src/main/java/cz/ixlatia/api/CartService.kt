/*
 * Loads the cart through CartApi, passing "v2", and turns the HTTP response into a
 * NetworkResult<CartDto>. A 2xx with a body succeeds and an empty 2xx becomes a generic error. Any
 * other status has its error body decoded with the inherited errorReader and is classified by
 * status code.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.cart.CartDto
import network.result.NetworkResult

import java.io.IOException

/**
 * errorReader comes from ApiRepositoryBase; the error branch depends on it to decode error bodies.
 */
class CartService(
	val api: CartApi
) : ApiRepositoryBase() {
	suspend fun getCartCoroutine(): NetworkResult<CartDto> {
		// Unlike the Result-based mappers, there is no transport-error step: anything loadCart
		// throws propagates to the caller.
		val call = api.loadCart("v2")
		return call.run mapResponse@{
			val objectReader =
				this@CartService.errorReader
			return@mapResponse let {
				// Inside let, this is still the run receiver, so response is the call itself.
				val response = this
				when {

					response != null && response.isSuccessful && response.body() != null -> {
						NetworkResult.Success(
							response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()
						))
					}
					// A 2xx with a null body lands here, and because Unit is not a CartDto the
					// else branch is taken.
					response != null && response.isSuccessful -> {
						// an empty successful body is only accepted when the expected type is Unit
						val unit: Any = Unit
						@Suppress("UNCHECKED_CAST")
						when (unit) {
							is CartDto -> {
								NetworkResult.Success(
									response.code(),
									unit as CartDto,
									ResponseSource.resolveSource(response.raw()
								))
							}

							else -> {
								NetworkResult.Error.Generic(kotlin.KotlinNullPointerException(
									"Received successful server response but empty body." +
										" Not sure how to convert it to ApiResponse. In this case" +
										" you are advised to use ApiResponse<Unit>"))
							}
						}
					}

					response != null -> {
						try {
							val errorBody = response.errorBody()
							val errorResponse =
								objectReader.readValue<ErrorResponse?>(errorBody?.string() ?: "{}")
							// Without a ServerErrorDto, only the status code and the HTTP reason
							// phrase are reported.
							val errorDto: ServerErrorDto? = errorResponse?.error
							if (errorDto == null) {
								NetworkResult.Error.Message(
									response.code(), response.message())
							} else {
								// For example, a 503 carrying an error DTO becomes Restricted(503,
								// dto), exactly like 403.
								when (response.code()) {
									401 ->
										NetworkResult.Error.Unauthorized(
											response.code(), errorDto)
									403, 503 ->
										NetworkResult.Error.Restricted(
											response.code(), errorDto)
									else ->
										NetworkResult.Error.Server(
											response.code(), errorDto)
								}
							}
						} catch (e: IOException) {
							// Only IOException is caught, so failures while reading or parsing the
							// error body become Generic.
							NetworkResult.Error.Generic(e)
						}
					}

					else -> {
						NetworkResult.Error.Generic(
							IllegalArgumentException(
								"Cannot convert I/O response to ApiResponse"))
					}
				}
			}
		}
	}
}
