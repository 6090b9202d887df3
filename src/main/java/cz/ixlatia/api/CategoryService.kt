/*
 * Fetches category-page data over HTTP and turns each response into a result type for callers. The
 * banner and message-box calls use the cached API and share one conversion. A 2xx response with a
 * body becomes Success, and a 2xx response without one becomes a Generic error. Any other status
 * has its error body parsed into Unauthorized, Restricted, Server or Message. The product-id and
 * shoppable calls use the uncached API and turn any thrown error into a Result.Failure rather than
 * a NetworkResult.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.category.CategoryProductIdsDto
import cz.ixlatia.api.dto.response.category.ShoppableDto
import cz.ixlatia.api.dto.response.category.SortDto
import cz.ixlatia.api.dto.response.homepage.components.MessageBoxDataDto
import cz.ixlatia.api.dto.response.homepage.components.PromotionBannersWrapperDto
import network.result.NetworkResult
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.common.ResultSource

import java.io.IOException
import mapper.ExceptionMapper

import okhttp3.Cache

/**
 * api serves the banner and message-box methods, and uncachedApi serves the product-id and
 * shoppable methods, so moving a call between them changes which client answers it.
 */
class CategoryService constructor(
    val api: CachedCategoryApi,
    val uncachedApi: UncachedCategoryApi,
    val httpCache: Cache
) :
    ApiRepositoryBase() {

    /**
     * Only exceptions from reading the error body are caught here, so a failure thrown by the
     * getNormalCategoryBanners call itself propagates to the caller.
     */
    suspend fun getCategoryBanners(
        userId: Long
    ): NetworkResult<PromotionBannersWrapperDto> {
        // A null response skips the when block entirely and ends in the Generic
        // IllegalArgumentException at the bottom.
        return api.getNormalCategoryBanners("v1", userId)?.let { resp ->
            when {
                // Success needs both a 2xx status and a non-null body, and the source is derived
                // from the raw OkHttp response.
                resp.isSuccessful && resp.body() != null -> {
                    NetworkResult.Success(
                        resp.code(), content = resp.body(),
                        source = ResponseSource.resolveSource(resp.raw())
                    )
                }

                resp.isSuccessful -> {
                    // An empty body is only acceptable when the expected type is Unit
                    val body: PromotionBannersWrapperDto? = (Unit as Any) as? PromotionBannersWrapperDto
                    if (body != null) {
                        NetworkResult.Success(
                            resp.code(),
                            content = body,
                            source = ResponseSource.resolveSource(resp.raw()))
                    } else {
                        NetworkResult.Error.Generic(
                            kotlin.KotlinNullPointerException(
                                "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use " +
                                        "ApiResponse<Unit>"
                            )
                        )
                    }
                }

                else -> {
                    try {
                        // errorBody().string() consumes the body, so it is read only once here; a
                        // missing body is parsed as "{}" instead.
                        val errorResponse = errorReader.readValue<ErrorResponse>(
                            resp.errorBody()?.string() ?: "{}"
                        )
                        if (errorResponse?.error != null) {
                            // Example: a 401 with an error field becomes Unauthorized(401, error),
                            // 403 and 503 both become Restricted, and a 500 becomes Server.
                            when (resp.code()) {

                                401 -> NetworkResult.Error.Unauthorized(
                                    resp.code(),
                                    errorResponse.error!!
                                )

                                403 -> NetworkResult.Error.Restricted(
                                    resp.code(),
                                    errorResponse.error!!
                                )

                                503 -> NetworkResult.Error.Restricted(
                                    resp.code(),
                                    errorResponse.error!!
                                )

                                else -> NetworkResult.Error.Server(
                                    resp.code(),
                                    errorResponse.error!!
                                )
                            }
                        } else {
                            // Used when the parsed error is null: the HTTP status message, not the
                            // body, is reported along with the code.
                            NetworkResult.Error.Message(
                                resp.code(),
                                resp.message()
                            )
                        }
                    } catch (exception: IOException) {
                        // Here the parsing IOException goes through ExceptionMapper, whereas
                        // ApiResultMapper wraps the same case in Generic.
                        ExceptionMapper.map(exception)
                    }
                }
            }
        } ?: NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }

    /**
     * Takes no user id and requests the sales message box at "v1" from the cached API, converting
     * the response by the same rules as getCategoryBanners.
     */
    suspend fun getMessageBox(
    ): NetworkResult<MessageBoxDataDto> {
        return api.getSalesMessageBox("v1")?.let { resp ->
            when {
                resp.isSuccessful && resp.body() != null -> {
                    NetworkResult.Success(
                        resp.code(), content = resp.body(),
                        source = ResponseSource.resolveSource(resp.raw())
                    )
                }

                resp.isSuccessful -> {
                    // An empty body is only acceptable when the expected type is Unit
                    val body: MessageBoxDataDto? = (Unit as Any) as? MessageBoxDataDto
                    if (body != null) {
                        NetworkResult.Success(
                            resp.code(),
                            content = body,
                            source = ResponseSource.resolveSource(resp.raw()))
                    } else {
                        NetworkResult.Error.Generic(
                            kotlin.KotlinNullPointerException(
                                "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use " +
                                        "ApiResponse<Unit>"
                            )
                        )
                    }
                }

                else -> {
                    try {
                        val errorResponse = errorReader.readValue<ErrorResponse>(
                            resp.errorBody()?.string() ?: "{}"
                        )
                        if (errorResponse?.error != null) {
                            // Example: a 404 whose body carries an error field falls to the else
                            // branch and becomes Server(404, error).
                            when (resp.code()) {

                                401 -> NetworkResult.Error.Unauthorized(
                                    resp.code(),
                                    errorResponse.error!!
                                )

                                403 -> NetworkResult.Error.Restricted(
                                    resp.code(),
                                    errorResponse.error!!
                                )

                                503 -> NetworkResult.Error.Restricted(
                                    resp.code(),
                                    errorResponse.error!!
                                )

                                else -> NetworkResult.Error.Server(
                                    resp.code(),
                                    errorResponse.error!!
                                )
                            }
                        } else {
                            // For example, a 404 whose body lacks an error field yields
                            // Message(404, status message).
                            NetworkResult.Error.Message(
                                resp.code(),
                                resp.message()
                            )
                        }
                    } catch (exception: IOException) {
                        ExceptionMapper.map(exception)
                    }
                }
            }
        } ?: NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }

    /**
     * Requests sales banners into the same wrapper DTO as getCategoryBanners, but without a user
     * id.
     */
    suspend fun getSalesBanners(
    ): NetworkResult<PromotionBannersWrapperDto> {
        return api.getSalesBanners("v1")?.let { resp ->
            when {
                resp.isSuccessful && resp.body() != null -> {
                    NetworkResult.Success(
                        resp.code(), content = resp.body(),
                        source = ResponseSource.resolveSource(resp.raw())
                    )
                }

                resp.isSuccessful -> {
                    // An empty body is only acceptable when the expected type is Unit
                    val body: PromotionBannersWrapperDto? = (Unit as Any) as? PromotionBannersWrapperDto
                    if (body != null) {
                        NetworkResult.Success(
                            resp.code(),
                            content = body,
                            source = ResponseSource.resolveSource(resp.raw()))
                    } else {
                        NetworkResult.Error.Generic(
                            kotlin.KotlinNullPointerException(
                                "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use " +
                                        "ApiResponse<Unit>"
                            )
                        )
                    }
                }

                else -> {
                    try {
                        val errorResponse = errorReader.readValue<ErrorResponse>(
                            resp.errorBody()?.string() ?: "{}"
                        )
                        if (errorResponse?.error != null) {
                            when (resp.code()) {

                                401 -> NetworkResult.Error.Unauthorized(
                                    resp.code(),
                                    errorResponse.error!!
                                )

                                403 -> NetworkResult.Error.Restricted(
                                    resp.code(),
                                    errorResponse.error!!
                                )

                                // 503 is grouped with 403 as Restricted rather than being treated
                                // as a Server error.
                                503 -> NetworkResult.Error.Restricted(
                                    resp.code(),
                                    errorResponse.error!!
                                )

                                else -> NetworkResult.Error.Server(
                                    resp.code(),
                                    errorResponse.error!!
                                )
                            }
                        } else {
                            NetworkResult.Error.Message(
                                resp.code(),
                                resp.message()
                            )
                        }
                    } catch (exception: IOException) {
                        // Any IOException raised while the error body is read or parsed is turned
                        // into a result here instead of being thrown.
                        ExceptionMapper.map(exception)
                    }
                }
            }
        } ?: NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }

    /**
     * Returns Result rather than NetworkResult, and the HTTP status is never checked, so only a
     * thrown exception or a null body produces a Failure.
     */
    suspend fun getCategoryProductIds(categoryId: String, userId: Long?,
                                      sortDto: SortDto?,
                                      pageSize: Int?,
                                      segments: ArrayList<String>
                                      ): Result<CategoryProductIdsDto> {
        return try {
            // Falls back to 500 when pageSize is null and is passed as cityId after the literal 0;
            // for example, pageSize = 40 sends 40, and pageSize = null sends 500.
            val cityId: Int = pageSize ?: 500
            val success = uncachedApi.fetchCategoryProducts("v1",
                userId, categoryId, 0, cityId, sortDto, segments
            )
            // requireNotNull throws IllegalArgumentException on a null body, which the catch below
            // turns into a Failure.
            Result.Success(requireNotNull(success.body()), ResultSource.REMOTE)
        } catch (throwable: Throwable) {
            // Every Throwable is reduced to Reason.THROWABLE plus its localized message, and that
            // message may be null.
            Result.Failure(Reason.THROWABLE, throwable.localizedMessage)
        }
    }

    /**
     * Unlike getCategoryProductIds, a null body is allowed here because the result type is
     * nullable.
     */
    suspend fun getShoppable(userId: Long): Result<ShoppableDto?> {
        return try {
            val success = uncachedApi.fetchShoppableDisplay("v1",userId)
            // A non-2xx response with no body still becomes Success(null, REMOTE), since neither
            // the status nor the body is checked.
            Result.Success(success.body(), ResultSource.REMOTE)
        } catch (throwable: Throwable) {
            Result.Failure(Reason.THROWABLE, throwable.localizedMessage)
        }
    }

}
