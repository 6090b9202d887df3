/*
 * Maps a Retrofit Result from the recommendation call to a NetworkResult of the recommendation
 * DTO. The when conditions are checked from top to bottom: a failed call, a successful response
 * with a body, a successful response without one, and finally any other response, whose error body
 * is read with the injected client's error reader. A success carries the status code, the body and
 * the source resolved from the raw response.
 */
package cz.ixlatia.api.search.personalization

import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.search.SearchRecommendedResponseDto
import cz.ixlatia.api.ResponseSource
import java.io.IOException
import kotlin.jvm.internal.Lambda
import retrofit2.adapter.rxjava2.Result
import network.result.NetworkResult
import mapper.ExceptionMapper

/**
 * Arity-1 Lambda plus the function type lets an instance serve as a plain function from Result to
 * NetworkResult.
 */
class PersonalizationRecommendationMapper(
    client: PersonalizationApi,
) : Lambda<NetworkResult<SearchRecommendedResponseDto>>(1),
    (Result<SearchRecommendedResponseDto>) -> NetworkResult<SearchRecommendedResponseDto> {

    /**
     * Used only for errorReader when parsing error bodies.
     */
    private val apiClient: ApiRepositoryBase = client

    override fun invoke(p: Result<SearchRecommendedResponseDto>): NetworkResult<SearchRecommendedResponseDto> {
        // Wraps readValue so that it returns a nullable ErrorResponse, which is null-checked
        // below.
        fun ObjectReader.read(oldValue: String): ErrorResponse? {
            return readValue<ErrorResponse>(oldValue)
        }

        return when {
            // When the call failed before a response arrived, the Result holds that throwable, and
            // ExceptionMapper picks the resulting error.
            p.error() != null -> {
                ExceptionMapper.map(p.error()!!)
            }

            p.response() != null && p.response()!!.isSuccessful && p.response()!!.body() != null -> {
                val response = p.response()!!

                NetworkResult.Success(
                    response.code(),
                    response.body()!!,
                    ResponseSource.resolveSource(response.raw()),
                )
            }

            // Only a 2xx response with a null body gets here, because the branch above takes the
            // ones with a body.
            p.response() != null && p.response()!!.isSuccessful -> {
                val response = p.response()!!
                // An empty successful body becomes Unit only when Unit fits the expected type
                val data: Any = Unit

                if (data is SearchRecommendedResponseDto) {
                    NetworkResult.Success(
                        response.code(),
                        data,
                        ResponseSource.resolveSource(response.raw()),
                    )
                } else {
                    // Unit is not a SearchRecommendedResponseDto, so an empty successful response
                    // leads here as a Generic error without its status code.
                    NetworkResult.Error.Generic(
                        kotlin.KotlinNullPointerException(
                            "Received successful server response but empty body. " +
                                    "Not sure how to convert it to ApiResponse. " +
                                    "In this case you are advised to use ApiResponse<Unit>",
                        ),
                    )
                }
            }

            p.response() != null -> {
                val response = p.response()!!
                val objectReader = apiClient.errorReader

                try {
                    // With no error body the reader gets "{}"; failures while reading the body or
                    // parsing it with Jackson are IOExceptions and reach the catch below.
                    val errorResponse = objectReader.read(
                        response.errorBody()?.string() ?: "{}",
                    )

                    // A typed error needs both a parsed body and a non-null error field; otherwise
                    // the HTTP status code and reason phrase are returned.
                    if (errorResponse != null && errorResponse.error != null) {
                        when (response.code()) {
                            401 -> NetworkResult.Error.Unauthorized(
                                response.code(),
                                errorResponse.error!!,
                            )
                            // So 403 and 503 both map to Restricted and 401 to Unauthorized,
                            // while, for example, a 400 with an error field maps to Server.
                            403, 503 -> NetworkResult.Error.Restricted(
                                response.code(),
                                errorResponse.error!!,
                            )
                            else -> NetworkResult.Error.Server(
                                response.code(),
                                errorResponse.error!!,
                            )
                        }
                    } else {
                        NetworkResult.Error.Message(
                            response.code(),
                            response.message(),
                        )
                    }
                } catch (e: IOException) {
                    NetworkResult.Error.Generic(e)
                }
            }

            else -> {
                NetworkResult.Error.Generic(
                    IllegalArgumentException(
                        "Cannot convert I/O response to ApiResponse",
                    ),
                )
            }
        }
    }
}
