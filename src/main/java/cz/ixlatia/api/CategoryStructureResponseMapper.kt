package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.category.CategoryStructureDto
import logging.Logger
import network.result.NetworkResult
import mapper.ExceptionMapper
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Maps a CallResult to NetworkResult. A throwable always wins over a response, and an empty success body
 * is rejected.
 */
class CategoryStructureResponseMapper(private val outer: CatalogApi) :
    (CallResult<*>) -> NetworkResult<*> {

    @Suppress("CyclomaticComplexMethod")
    override fun invoke(it: CallResult<*>): NetworkResult<*> {
        val errorReader = outer.errorReader
        val throwable = it.error()
        if (throwable != null) {
            // Checked first, so a call that failed never reaches the response branches below.
            return ExceptionMapper.map(throwable)
        }
        val response = it.response()
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(
                response.code(),
                response.body()!!,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            // Maybe this is bit stupid, but it should work. What we are after here is the case when body is null,
            // but it's okay because if the caller expect Unit, then we actually return Unit, but if the T! is for example
            // CategoryDto!, then inside this check we evaluate (Unit is CategoryDto)! = false, therefore we don't
            // make this check true and continue to the else branch! So this check will pass only if Unit? is Unit... and in that
            // case, we have to return Unit... I guess...
            val unit: Any = Unit
            // Unit is never a CategoryStructureDto, so this branch always ends in the Generic
            // error.
            if (unit is CategoryStructureDto) {
                NetworkResult.Success(
                    response.code(),
                    unit,
                    ResponseSource.resolveSource(response.raw())
                )
            } else {
                NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            try {
                // A null error body is read as "{}", which lets the code still reach Message when
                // there is no error field.
                val errorJson = response.errorBody()?.string() ?: "{}"
                val dto = errorReader
                    .readValue<ErrorResponse>(errorJson)
                val error = dto?.error
                if (error != null) {
                    // The status code is examined only when an error was parsed. 401 is
                    // Unauthorized, 403 and 503 are Restricted, and anything else is Server.
                    return when (response.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> NetworkResult.Error.Unauthorized(
                            response.code(),
                            error
                        )

                        HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_UNAVAILABLE -> NetworkResult.Error.Restricted(
                            response.code(),
                            error
                        )

                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                }
                // Keeps the status code and message when the body yields no error.
                NetworkResult.Error.Message(
                    response.code(),
                    response.message()
                )
            } catch (e: IOException) {
                // An IOException from the error body is turned into a result and not rethrown.
                NetworkResult.Error.Generic(e)
            }
        } else {
            // The call carried neither a throwable nor a response.
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
