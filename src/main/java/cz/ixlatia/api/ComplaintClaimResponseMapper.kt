/*
 * Maps an RxJava2 adapter Result for a complaint claim call to a NetworkResult, using run with the
 * nullable response as receiver. Transport errors go to ExceptionMapper. Responses are sorted into
 * success, an empty-body error, or an error classified by status, using the RecipeApi errorReader
 * for error bodies.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.complaint.ComplaintClaimDto
import mapper.ExceptionMapper
import network.result.NetworkResult

import java.io.IOException

internal class ComplaintClaimResponseMapper(private val repository: RecipeApi) :
	(CallResult<*>) -> Any? {

	override fun invoke(callResult: CallResult<*>): Any? {
		val objectReader = repository.errorReader
		// When error() is null, the Elvis falls through to the response handling below.
		return callResult.error()?.let { ExceptionMapper.map(it) }

			?: callResult.response().run {
				when {
					this != null && isSuccessful && body() != null -> {
					// 2xx success and not null body should result in proper ApiResponse with body inside
					NetworkResult.Success(code(), body(), ResponseSource.resolveSource(raw()))
				}

					// an empty successful body is only accepted when the expected type is Unit
					this != null && isSuccessful -> {
					// Unit is not a ComplaintClaimDto, so an empty 2xx takes the else branch and
					// yields Error.Generic.
					val unit: Any = Unit

					if (unit is ComplaintClaimDto) {
						NetworkResult.Success(code(), unit, ResponseSource.resolveSource(raw()))
					} else {
						NetworkResult.Error.Generic(kotlin.KotlinNullPointerException(
							"Received successful server response but empty body." +
									" Not sure how to convert it to ApiResponse. In this case" +
									" you are advised to use ApiResponse<Unit>"))
					}
				}

				this != null -> try {
					// An absent error body is read as "{}"; an IOException while reading it is
					// caught below.
					val errorResponse: ErrorResponse? = objectReader.readValue<ErrorResponse?>(errorBody()?.string() ?: "{}")
					val errorDto = errorResponse?.error

					when {
						// otherwise handle general http errors
						errorDto == null ->
							NetworkResult.Error.Message(code(), message())
						else -> when (code()) {
							// 401 gives Unauthorized, 403 or 503 gives Restricted, and any other
							// status such as 422 gives Server.
							401 ->
								NetworkResult.Error.Unauthorized(code(), errorDto)
							403, 503 ->
								NetworkResult.Error.Restricted(code(), errorDto)
							else ->
								NetworkResult.Error.Server(code(), errorDto)
						}
					}
				} catch (e: IOException) {
					NetworkResult.Error.Generic(e)
				}

				else -> NetworkResult.Error.Generic(IllegalArgumentException
					("Cannot convert I/O response to ApiResponse"))
			}
			}
	}
}
