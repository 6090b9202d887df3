/*
 * Converts an RxJava2 Retrofit Result from the complaint client into a NetworkResult. The checks
 * run in this order: a transport error, then any failed or bodiless response, then plain success.
 * A non-2xx response is decoded with the client's error reader, and its status code selects
 * Unauthorized, Restricted or Server. If no error can be read from the body, the result is a
 * Message. When the Result holds neither an error nor a response, it becomes Generic.
 */
package cz.ixlatia.api

import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.complaint.ComplaintDto
import network.result.NetworkResult
import java.io.IOException

class ComplaintResponseConverter : (retrofit2.adapter.rxjava2.Result<*>) -> NetworkResult<*> {
    /**
     * The RecipeApi passed in, seen through its ApiRepositoryBase type; invoke reads only its
     * errorReader.
     */
    private val apiClient: ApiRepositoryBase

    constructor(complaintApiClient: RecipeApi) {
        this.apiClient = complaintApiClient
    }

    override fun invoke(it: retrofit2.adapter.rxjava2.Result<*>): NetworkResult<*> {
        val errorReader: ObjectReader
        errorReader = apiClient.errorReader
        return it.error()?.let { e ->
            NetworkResult.Error.Generic(e)
        } ?: (it.response()?.let { retrofitResponse ->
            if (!retrofitResponse.isSuccessful || retrofitResponse.body() == null) {
                if (!retrofitResponse.isSuccessful) {
                    try {
                        // The error body stream is consumed here. A null body falls back to "{}",
                        // and any Jackson parse failure is an IOException caught below.
                        val errorDto = errorReader.readValue<ErrorResponse?>(retrofitResponse.errorBody()?.string() ?: "{}")
                        val errorDto4 = errorDto?.error
                        errorDto4?.let { error ->
                            when (retrofitResponse.code()) {
                                401 -> NetworkResult.Error.Unauthorized(retrofitResponse.code(), error)
                                // Example: a 503 with a readable error becomes Restricted(503,
                                // error), while a 500 becomes Server(500, error).
                                403, 503 -> NetworkResult.Error.Restricted(retrofitResponse.code(), error)
                                else -> NetworkResult.Error.Server(retrofitResponse.code(), error)
                            }
                        } ?: NetworkResult.Error.Message(
                            retrofitResponse.code(),
                            retrofitResponse.message()
                        )

                    } catch (e: IOException) {
                        NetworkResult.Error.Generic(e)
                    }
                } else if ((Unit as Any) is ComplaintDto) {
                    // An empty successful body is only accepted when the expected type is Unit
                    NetworkResult.Success(retrofitResponse.code(), Unit, ResponseSource.resolveSource(retrofitResponse.raw()))
                } else {
                    val msg =
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    NetworkResult.Error.Generic(kotlin.KotlinNullPointerException(msg))
                }
            } else {
                // Reached only for a 2xx response with a non-null body, so the non-null assertion
                // on the next line holds.
                val code = retrofitResponse.code()
                val body = retrofitResponse.body()!!
                val rawResponse = retrofitResponse.raw()
                NetworkResult.Success(code, body, ResponseSource.resolveSource(rawResponse))
            }
        } ?: run {
            // This covers a Result with neither an error nor a response.
            val msg = "Cannot convert I/O response to ApiResponse"
            NetworkResult.Error.Generic(IllegalArgumentException(msg))
        })
    }
}
