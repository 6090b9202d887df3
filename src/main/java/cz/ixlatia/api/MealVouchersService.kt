/*
 * Turns the meal voucher endpoints of MealVouchersApi into NetworkResult values for suspend
 * callers. Each of the three calls passes "v1" to the API and runs the same conversion on the
 * Retrofit Response. A successful response with a body becomes Success, and a successful empty one
 * becomes an EmptyResponseException error. An HTTP error is parsed with the errorReader inherited
 * from ApiRepositoryBase and sorted by status code. A null response becomes a Generic error. The
 * class holds only the API, so the calls can be made in any order.
 */
package cz.ixlatia.api

import network.result.NetworkResult
import cz.ixlatia.api.dto.request.mealVouchers.SodexoPayRequestDto
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.WrappedObjectNodeDataResponse
import cz.ixlatia.api.dto.response.mealVouchers.MealVoucherProvidersDto
import cz.ixlatia.api.dto.response.mealVouchers.SodexoPayResponseDto
import exceptions.EmptyResponseException
import java.io.IOException
import retrofit2.Response

class MealVouchersService(private val api: MealVouchersApi) : ApiRepositoryBase() {
    /** The Retrofit API, for the Rx payment calls that callers map themselves. */
    val service: MealVouchersApi get() = api

    suspend fun getSupportedProviders(): NetworkResult<MealVoucherProvidersDto> {
        // A null Response is handled by the last branch, so a null from the API ends as an error
        // result rather than an exception here.
        val it: Response<MealVoucherProvidersDto>? = api.getMealVoucherProviders("v1")
		val body: MealVoucherProvidersDto? = it?.body()
		return if (it != null && it.isSuccessful && body != null) {
			// Success keeps the HTTP code and the body, plus a value that ResponseSource derives
			// from the raw OkHttp response.
			NetworkResult.Success(it.code(), body, ResponseSource.resolveSource(it.raw()))
		} else if (it != null && it.isSuccessful) {

			// An empty successful body is only accepted when the expected type is Unit
			@Suppress("NAME_SHADOWING")
			val body: Any = Unit
			// The shadowed body is Unit, which is not a MealVoucherProvidersDto, so a successful
			// response with an empty body ends in the EmptyResponseException error below.
			if(body is MealVoucherProvidersDto){
				NetworkResult.Success(it.code(), body, ResponseSource.resolveSource(it.raw()))
			} else{
				NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
			}
		}else if (it != null) {
			try {
                // A missing error body is parsed as "{}", so an error response without a body
                // still reaches the check below.
                val errorResponse = errorReader.readValue<ErrorResponse>(it.errorBody()?.string() ?: "{}")
                val error = errorResponse?.error
                // Status mapping: 401 with a parsed error gives Unauthorized(401, error), 403 or
                // 503 give Restricted, and 500 gives Server(500, error). When no error object is
                // parsed, the HTTP status message is used instead.
                if (errorResponse != null && error != null) when {
					it.code() == 401 -> NetworkResult.Error.Unauthorized(it.code(), error)
					it.code() == 403 || it.code() == 503 -> NetworkResult.Error.Restricted(it.code(), error)
					else -> NetworkResult.Error.Server(it.code(), error)
				} else
				NetworkResult.Error.Message(it.code(), it.message())
			} catch (ex : IOException) {
				// Reading or parsing the error body can throw IOException, which is returned as a
				// Generic error rather than rethrown.
				return NetworkResult.Error.Generic(ex)
			}
		} else {
			return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
		}
	}

	/**
	 * Same conversion as getSupportedProviders, for the payment method list wrapped in
	 * WrappedObjectNodeDataResponse.
	 */
	suspend fun getVoucherPaymentMethods(): NetworkResult<WrappedObjectNodeDataResponse> {
        val it: Response<WrappedObjectNodeDataResponse>? = api.getAdyenPayMethods("v1")
		val body: WrappedObjectNodeDataResponse? = it?.body()
		return if (it != null && it.isSuccessful && body != null) {
			NetworkResult.Success(it.code(), body, ResponseSource.resolveSource(it.raw()))
		} else if (it != null && it.isSuccessful) {

			// An empty successful body is only accepted when the expected type is Unit
			@Suppress("NAME_SHADOWING")
			val body: Any = Unit
			if(body is WrappedObjectNodeDataResponse){
				NetworkResult.Success(it.code(), body, ResponseSource.resolveSource(it.raw()))
			} else{
				NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
			}
		}else if (it != null) {
			try {
                val errorResponse = errorReader.readValue<ErrorResponse>(it.errorBody()?.string() ?: "{}")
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

	/**
	 * Sends the Sodexo payment request and converts the reply with the same branches as
	 * getSupportedProviders, so a rejected payment surfaces as an Error subtype, not an exception.
	 */
	suspend fun payWithSodexo(dto: SodexoPayRequestDto): NetworkResult<SodexoPayResponseDto> {
        val it: Response<SodexoPayResponseDto>? = api.paySodexo("v1", dto)
		val body: SodexoPayResponseDto? = it?.body()
		return if (it != null && it.isSuccessful && body != null) {
			NetworkResult.Success(it.code(), body, ResponseSource.resolveSource(it.raw()))
		} else if (it != null && it.isSuccessful) {

			// An empty successful body is only accepted when the expected type is Unit
			@Suppress("NAME_SHADOWING")
			val body: Any = Unit
			if(body is SodexoPayResponseDto){
				NetworkResult.Success(it.code(), body, ResponseSource.resolveSource(it.raw()))
			} else{
				NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
			}
		}else if (it != null) {
			try {
                val errorResponse = errorReader.readValue<ErrorResponse>(it.errorBody()?.string() ?: "{}")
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
