/*
 * Exposes the premium Retrofit interface and turns the landing-page response into a NetworkResult.
 * It extends ApiRepositoryBase for errorReader, which getLandingPage uses here and which the
 * premium mappers read from their service instance. getLandingPage asks for version "v1" and then
 * classifies the Response through a when expression in a fixed order: 2xx with a body, 2xx without
 * one, any other response, and no response. HTTP error bodies are parsed into ErrorResponse and
 * split by status code the same way the CallResult mappers do.
 */
package cz.ixlatia.api.premium

import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.premium.PremiumStructureItemDto
import cz.ixlatia.api.ResponseSource
import network.result.NetworkResult
import retrofit2.Response
import kotlin.KotlinNullPointerException
import java.io.IOException

class PremiumApiService(
    val api: PremiumApi,
) : ApiRepositoryBase() {

    /** The Retrofit interface, under the name the premium remote source reads it by. */
    val service: PremiumApi get() = api

    /**
     * Needed for the unchecked cast to List<PremiumStructureItemDto> in the empty-body branch.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getLandingPage(): NetworkResult<List<PremiumStructureItemDto>> {
        // No try surrounds this call, so an IOException or other failure from the request
        // propagates to the caller instead of becoming Generic.
        val response: Response<List<PremiumStructureItemDto>>? = api.getLandingPage("v1")
        val objectReader = errorReader
        return when {
            // Successful response
            response?.isSuccessful == true && response.body() != null -> {
                // Example: a 200 with a JSON array of two items yields Success with those two
                // items, httpCode 200, and the source that ResponseSource derives from the raw
                // response.
                NetworkResult.Success(
                    content = response.body()!!,
                    httpCode = response.code(),
                    source = ResponseSource.resolveSource(response.raw()),
                )
            }

            // Successful response with empty body, only convertible when the expected type is Unit
            response?.isSuccessful == true -> {
                val unit: Any = Unit
                if (unit is List<*>) {
                    NetworkResult.Success(
                        content = unit as List<PremiumStructureItemDto>,
                        httpCode = response.code(),
                        source = ResponseSource.resolveSource(response.raw()),
                    )
                } else {
                    val emptyException =
                        KotlinNullPointerException(
                            "Received successful server response but empty body. " +
                                "Not sure how to convert it to ApiResponse. " +
                                "In this case you are advised to use ApiResponse<Unit>",
                        )
                    NetworkResult.Error.Generic(emptyException)
                }
            }

            // Unsuccessful response, parse the error body
            response != null -> {
                try {
                    // A missing error body is read as "{}". When no error field results, Message
                    // carries the HTTP status message.
                    val errResponse = objectReader.readValue(response.errorBody()?.string() ?: "{}") as ErrorResponse?

                    if (errResponse?.error != null) {
                        // 401 maps to Unauthorized, 403 and 503 map to Restricted, and every other
                        // non-2xx code maps to Server, each carrying the parsed error.
                        when (response.code()) {
                            401 -> NetworkResult.Error.Unauthorized(
                                httpCode = response.code(),
                                serverError = errResponse.error!!,
                            )

                            403, 503 -> NetworkResult.Error.Restricted(
                                httpCode = response.code(),
                                serverError = errResponse.error!!,
                            )

                            else -> NetworkResult.Error.Server(
                                httpCode = response.code(),
                                serverError = errResponse.error!!,
                            )
                        }
                    } else {
                        // Error body without a server error
                        NetworkResult.Error.Message(
                            httpCode = response.code(),
                            message = response.message(),
                        )
                    }
                } catch (e: IOException) {
                    // Catches only IOException, which can come from reading the error body or from
                    // parsing it.
                    NetworkResult.Error.Generic(throwable = e)
                }
            }

            else -> {
                val generic =
                    IllegalArgumentException(
                        "Cannot convert I/O response to ApiResponse",
                    )
                // Only a null response reaches this branch.
                NetworkResult.Error.Generic(generic)
            }
        }
    }
}
