/*
 * Wraps TutorialApi so that callers receive NetworkResult values instead of raw Retrofit
 * responses. Both methods walk the same branch order. A 2xx with a body succeeds, and a 2xx
 * without one fails. An error body that parses to an error is mapped by status code, and other
 * non-null failures fall back to the status message.
 */
package cz.ixlatia.api.tutorial

import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.ResponseSource
import cz.ixlatia.api.dto.request.tutorial.TutorialTypeDto
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.tutorial.ShowTutorialDto
import cz.ixlatia.api.dto.response.tutorial.TutorialDto
import network.result.NetworkResult
import retrofit2.Response
import java.io.IOException
import exceptions.EmptyResponseException

/**
 * Each method pins its own API version and folds the HTTP outcome into NetworkResult.
 */
class TutorialApiService(private val api: TutorialApi) : ApiRepositoryBase() {
    suspend fun getTutorial(tutorialName: String): NetworkResult<TutorialDto> {
        // The tutorial name goes into the path as is, under version v1.
        val response: Response<TutorialDto>? = api.getTutorial("v1", tutorialName)
        val reader = errorReader
        // Success needs a 2xx code and a non-null decoded body; the body is then returned with the
        // code and the resolved source.
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
        } else if (response != null && response.isSuccessful) {
            // An empty successful body can only be represented as Unit
            val emptyBody: Any = Unit
            // Unit is never a TutorialDto, so an empty successful body, such as a 204 reply,
            // yields Generic with EmptyResponseException.
            if (emptyBody is TutorialDto) {
                NetworkResult.Success(response.code(), emptyBody, ResponseSource.resolveSource(response.raw()))
            } else {
                NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            try {
                // Calling string() consumes the error body, so it is read once and kept in a
                // local.
                val errorBody = response.errorBody()?.string()
                // A missing error body is parsed as an empty JSON object
                val errorResponse: ErrorResponse? = reader.readValue(errorBody ?: "{}")
                val error = errorResponse?.error
                if (error != null) {
                    // Example: a 401 with a parsed error gives Unauthorized(401, error), a 403
                    // gives Restricted(403, error), and a 404 gives Server(404, error).
                    return when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                }
                // Reached when the error body parsed to null or carried no error, giving the
                // status code with the HTTP reason phrase.
                NetworkResult.Error.Message(response.code(), response.message())
            } catch (e: IOException) {
                // An IOException raised in this block is returned as Generic rather than thrown.
                NetworkResult.Error.Generic(e)
            }
        } else {
            // A null response also becomes Generic, wrapping an IllegalArgumentException.
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

    suspend fun getTutorialShouldShow(dto: TutorialTypeDto): NetworkResult<ShowTutorialDto> {
        // The should-show check pins version v2, unlike the v1 used by getTutorial; the DTO
        // becomes the path segment.
        val response: Response<ShowTutorialDto>? = api.getTutorialShouldShow("v2", dto)
        val reader = errorReader
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
        } else if (response != null && response.isSuccessful) {
            // An empty successful body can only be represented as Unit
            val emptyBody: Any = Unit
            // As above, Unit never matches ShowTutorialDto, so an empty 2xx body returns Generic
            // with EmptyResponseException.
            if (emptyBody is ShowTutorialDto) {
                NetworkResult.Success(response.code(), emptyBody, ResponseSource.resolveSource(response.raw()))
            } else {
                NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            try {
                val errorBody = response.errorBody()?.string()
                // A missing error body is parsed as an empty JSON object
                val errorResponse: ErrorResponse? = reader.readValue(errorBody ?: "{}")
                val error = errorResponse?.error
                if (error != null) {
                    return when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                }
                NetworkResult.Error.Message(response.code(), response.message())
            } catch (e: IOException) {
                NetworkResult.Error.Generic(e)
            }
        } else {
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
