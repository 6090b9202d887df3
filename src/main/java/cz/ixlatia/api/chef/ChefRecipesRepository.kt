/*
 * Fetches recipes by id through ChefApi's suspend endpoint and maps the Response into a
 * NetworkResult. The mapping follows the same branch order and status rules as
 * ApiResponseConverter, reading error bodies with the errorReader inherited from
 * ApiRepositoryBase.
 */
package cz.ixlatia.api.chef

import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.chef.recipe.ChefRecipesListDataDto
import cz.ixlatia.api.ResponseSource
import network.result.NetworkResult
import retrofit2.Response
import kotlin.KotlinNullPointerException
import java.io.IOException

class ChefRecipesRepository(
    val service: ChefApi
) : ApiRepositoryBase() {

    suspend fun fetchRecipesList(
            ids: ArrayList<String>
    ): NetworkResult<List<ChefRecipesListDataDto>> {
        // The call is outside any try, so a network exception from the suspend endpoint propagates
        // to the caller instead of becoming a NetworkResult.Error. The version is fixed at v1.
        val response: Response<List<ChefRecipesListDataDto>?>? = service.getRecipesByIds(
                apiVersion = "v1",
                recipeIds = ids
        )
        // Only a 2xx status with a non-null parsed body yields Success, carrying the status code
        // and the value ResponseSource.resolveSource derives from the raw response.
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(
                    response.code(),
                    response.body()!!,
                    ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            // An empty successful body is only accepted when Unit fits the expected type
            when (Unit as Any) {
                is List<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    NetworkResult.Success(
                            response.code(),
                            Unit as List<ChefRecipesListDataDto>,
                            ResponseSource.resolveSource(response.raw())
                    )
                }
                else -> {
                    NetworkResult.Error.Generic(KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            }
        } else if (response != null) {
            try {
                val errorResponse: ErrorResponse? =
                        errorReader.readValue(response.errorBody()?.string() ?: "{}")
                if (errorResponse?.error != null) {
                    // For example, a 401 with an error field gives Unauthorized, a 503 gives
                    // Restricted and a 422 gives Server.
                    when (val code = response.code()) {
                        401 -> {
                            NetworkResult.Error.Unauthorized(code, errorResponse.error!!)
                        }
                        403, 503 -> {
                            NetworkResult.Error.Restricted(code, errorResponse.error!!)
                        }
                        else -> {
                            NetworkResult.Error.Server(code, errorResponse.error!!)
                        }
                    }
                } else NetworkResult.Error.Message(response.code(), response.message())
            } catch (c: IOException) {
                // An IOException while reading the error body is returned as Generic rather than
                // thrown.
                NetworkResult.Error.Generic(c)
            }
        } else {
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

}
