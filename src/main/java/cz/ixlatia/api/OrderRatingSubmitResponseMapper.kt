/*
 * Converts an RxJava2 adapter Result from an order rating submission into a NetworkResult.
 * Transport errors go through ExceptionMapper before any response is looked at. A 2xx with a body
 * succeeds and an empty 2xx becomes a generic error. Any other response has its error body decoded
 * by the OrderRatingApiService errorReader and is classified by status.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.orderrating.OrderRatingSubmitResponseDto
import mapper.ExceptionMapper
import network.result.NetworkResult

import java.io.IOException

/**
 * Being a (CallResult<*>) -> Any function, it can be passed directly as a mapping step; the result
 * must be cast by the caller.
 */
internal class OrderRatingSubmitResponseMapper(
	private val repository: OrderRatingApiService)
	: (CallResult<*>) -> Any {

	override fun invoke(
		callResult: CallResult<*>): Any {
		val objectReader =
			repository.errorReader
		// A non-null error() means no HTTP response was received, so ExceptionMapper decides the
		// result alone.
		return callResult.error()?.let { ExceptionMapper.map(it) } ?: run {
			val response = callResult.response()
			when {
			response != null && response.isSuccessful && response.body() != null -> {
				NetworkResult.Success(
				response.code(), response.body() as Any, ResponseSource.resolveSource(response.raw()
				)
				)
			}
				// Only a 2xx with a null body gets here; Unit is not an
				// OrderRatingSubmitResponseDto, so the outcome is Error.Generic.
				response != null && response.isSuccessful -> {
				// an empty successful body is only accepted when the expected type is Unit
				val unit: Any = Unit

				@Suppress("UNCHECKED_CAST")
				val value = when (unit) {
					is OrderRatingSubmitResponseDto ->
						NetworkResult.Success(
							response.code(),
							unit as OrderRatingSubmitResponseDto,
							ResponseSource.resolveSource(response.raw()))

					else ->
						NetworkResult.Error.Generic(kotlin.KotlinNullPointerException(
							"Received successful server response but empty body." +
								" Not sure how to convert it to ApiResponse. In this case" +
								" you are advised to use ApiResponse<Unit>"))
				}
				value
			}
				response != null -> try {
				// A missing error body is read as "{}" so the parse step still runs.
				val errorResponse: ErrorResponse? = objectReader.readValue<ErrorResponse?>(
						response.errorBody()?.string() ?: "{}")
				val serverErrorDto: ServerErrorDto? = errorResponse
					?.error
				when {
				serverErrorDto == null ->
					NetworkResult.Error.Message(
						response.code(), response.message())
				else -> when (
					response.code()) {
					// Status decides the error kind: 401 Unauthorized, 403 or 503 Restricted,
					// others such as 400 Server.
					401 ->
						NetworkResult.Error.Unauthorized(
							response.code(), serverErrorDto)
					403,
					503 -> NetworkResult.Error.Restricted(
							response.code(), serverErrorDto)
					else ->
						NetworkResult.Error.Server(
							response.code(), serverErrorDto)
				}
			}
			} catch (e: IOException) {
				// An IOException from reading or parsing the error body is returned as
				// Error.Generic rather than thrown.
				NetworkResult.Error.Generic(e) }
			else -> NetworkResult.Error.Generic(IllegalArgumentException
					("Cannot convert I/O response to ApiResponse"))
		}
			}
}
}
