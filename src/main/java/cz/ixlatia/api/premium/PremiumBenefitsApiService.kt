/*
 * Fetches premium benefit banner data for the homepage and the profile by calling the suspend
 * endpoints of PremiumBenefitsApi and turning each Retrofit Response into a NetworkResult. Both
 * methods follow the same classification steps as the Result-based converters but have no
 * transport-error check: the call is made directly, so an exception it throws is not caught here
 * and reaches the caller. Error bodies are parsed with errorReader inherited from
 * ApiRepositoryBase.
 */
package cz.ixlatia.api.premium

import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.ResponseSource
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.premium.PremiumBannerBenefitsDto
import network.result.NetworkResult
import java.io.IOException

class PremiumBenefitsApiService constructor(
    val api: PremiumBenefitsApi,
) : ApiRepositoryBase() {

    suspend fun getBenefitsHomepage(): NetworkResult<PremiumBannerBenefitsDto> {
        // The path version is fixed to "v1", and the call suspends until the HTTP response
        // arrives.
        val rawResponse = api.getBenefitsHomepage("v1")
        val reader = errorReader
        // Only a 2xx status with a non-null body yields Success, carrying the
        // PremiumBannerBenefitsDto, the status code and the source resolved from the underlying
        // OkHttp response.
        return if (rawResponse != null && rawResponse.isSuccessful && rawResponse.body() != null) {
            NetworkResult.Success(
                rawResponse.code(),
                rawResponse.body()!!,
                ResponseSource.resolveSource(rawResponse.raw())
            )
        } else if (rawResponse != null && rawResponse.isSuccessful) {
            // For a 2xx reply with no body, success needs Unit to be a PremiumBannerBenefitsDto;
            // otherwise the empty body becomes a Generic error.
            if ((Unit as Any) is PremiumBannerBenefitsDto) {
                NetworkResult.Success(
                    rawResponse.code(),
                    Unit as PremiumBannerBenefitsDto,
                    ResponseSource.resolveSource(rawResponse.raw())
                )
            } else {
                NetworkResult.Error.Generic(
                    kotlin.KotlinNullPointerException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else {
            if (rawResponse != null) {
                try {
                    // Only IOException from reading or parsing is caught here, and an absent error
                    // body is read as "{}".
                    val errorResponse = reader.readValue<ErrorResponse>(rawResponse.errorBody()?.string() ?: "{}")
                    errorResponse?.error?.let {
                        return when (rawResponse.code()) {
                            401 -> NetworkResult.Error.Unauthorized(rawResponse.code(), it)
                            403, 503 -> NetworkResult.Error.Restricted(rawResponse.code(), it)
                            else -> NetworkResult.Error.Server(rawResponse.code(), it)
                        }
                    }
                    // Reached when the error body has no error entry, for example a 404 whose body
                    // is "{}", which gives Message(404, status message).
                    return NetworkResult.Error.Message(rawResponse.code(), rawResponse.message())
                } catch (e: IOException) {
                    return NetworkResult.Error.Generic(e)
                }
            } else {
                return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }

    /**
     * Same steps as getBenefitsHomepage but calling the profile endpoint, so any change to the
     * error mapping has to be made in both methods.
     */
    suspend fun getBenefitsProfile(): NetworkResult<PremiumBannerBenefitsDto> {
        val rawResponse = api.getBenefitsProfile("v1")
        val reader = errorReader
        return if (rawResponse != null && rawResponse.isSuccessful && rawResponse.body() != null) {
            NetworkResult.Success(
                rawResponse.code(),
                rawResponse.body()!!,
                ResponseSource.resolveSource(rawResponse.raw())
            )
        } else if (rawResponse != null && rawResponse.isSuccessful) {
            if ((Unit as Any) is PremiumBannerBenefitsDto) {
                NetworkResult.Success(
                    rawResponse.code(),
                    Unit as PremiumBannerBenefitsDto,
                    ResponseSource.resolveSource(rawResponse.raw())
                )
            } else {
                NetworkResult.Error.Generic(
                    kotlin.KotlinNullPointerException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else {
            if (rawResponse != null) {
                try {
                    val errorResponse = reader.readValue<ErrorResponse>(rawResponse.errorBody()?.string() ?: "{}")
                    errorResponse?.error?.let {
                        return when (rawResponse.code()) {
                            401 -> NetworkResult.Error.Unauthorized(rawResponse.code(), it)
                            403, 503 -> NetworkResult.Error.Restricted(rawResponse.code(), it)
                            else -> NetworkResult.Error.Server(rawResponse.code(), it)
                        }
                    }
                    return NetworkResult.Error.Message(rawResponse.code(), rawResponse.message())
                } catch (e: IOException) {
                    return NetworkResult.Error.Generic(e)
                }
            } else {
                return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
