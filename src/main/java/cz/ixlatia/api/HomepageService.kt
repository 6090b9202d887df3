/*
 * Wraps each homepage endpoint of HomepageApi in a suspend method that turns a possibly null
 * Retrofit Response into a NetworkResult. Every method follows the same chain: call the api with a
 * fixed version string (most also pass a resourceId, where null becomes an empty string), then
 * sort the reply into one of four cases. A 2xx reply with a parsed body becomes Success with code,
 * body and the ResponseSource value. A 2xx reply without a body goes to the empty-body branch. A
 * non-2xx reply has its error body parsed into ErrorResponse and mapped by status code. A null
 * response becomes a Generic error. The class holds no mutable state of its own, so the methods
 * can be called in any order.
 */
package cz.ixlatia.api

import mapper.ExceptionMapper
import cz.ixlatia.api.dto.request.homepage.UserPreferencesRequestDto
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.PromotionBannersDto
import cz.ixlatia.api.dto.response.announcement.AnnouncementDto
import cz.ixlatia.api.dto.response.homepage.HomepageComponentDto
import cz.ixlatia.api.dto.response.homepage.components.HomepageBannerDto
import cz.ixlatia.api.dto.response.homepage.components.HomepageChefDto
import cz.ixlatia.api.dto.response.homepage.components.HomepageCustomerClubsDto
import cz.ixlatia.api.dto.response.homepage.components.HomepageOrderRatingDto
import cz.ixlatia.api.dto.response.homepage.components.HomepagePreferencesDto
import cz.ixlatia.api.dto.response.homepage.components.HomepageProductCategoriesDto
import cz.ixlatia.api.dto.response.homepage.components.HomepageProductSliderDto
import exceptions.EmptyResponseException
import network.result.NetworkResult
import java.io.IOException

/**
 * Holds only the HomepageApi passed in. The response handling is written out inline in each of the
 * thirteen methods rather than shared, so any change to the status-code mapping or the empty-body
 * rule has to be repeated in every method to keep them consistent.
 */
class HomepageService(
    val api: HomepageApi
) : ApiRepositoryBase() {

    /**
     * Fetches the list of homepage components at version "v7" and passes no resourceId. An
     * exception thrown by api.getHomepage itself is not caught here and reaches the caller; only
     * the reading of the error body is guarded.
     */
    suspend fun getHomepage(): NetworkResult<List<HomepageComponentDto>> {
        var request: NetworkResult<List<HomepageComponentDto>>
        // response may be null. That case skips every status check and is reported by the last
        // else branch, which builds a Generic error wrapping IllegalArgumentException.
        val response = api.getHomepage(apiVersion = "v7")
        // Read before the status check because Retrofit's body() is null for any non-2xx reply. It
        // is also null when a 2xx reply has nothing to convert, as with 204, and those replies go
        // to the second branch.
        val body: List<HomepageComponentDto>? = response?.body()
        // Success needs all three conditions: a non-null response, a 2xx code (isSuccessful is
        // true for 200 through 299) and a parsed body. Example: a 200 carrying a JSON array of two
        // components gives Success(200, list of 2, source).
        request = if (response != null && response.isSuccessful && body != null) {
            NetworkResult.Success(
                response.code(),
                body,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            val defaultResult = Unit
            // Successful response without a body: use the default result if it fits the expected type.
            if (defaultResult is List<*>) {
                NetworkResult.Success(
                    response.code(),
                    (defaultResult as List<HomepageComponentDto>),
                    ResponseSource.resolveSource(response.raw())
                )
            } else {
                // When the type check above does not match, a 2xx reply with no parsed body ends
                // here as a Generic error holding EmptyResponseException, not as an empty list. An
                // empty homepage therefore has to arrive as an empty JSON array to count as
                // Success.
                NetworkResult.Error.Generic(
                    throwable = EmptyResponseException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    )
                )
            }
        } else if (response != null) {
            // Runs only for non-2xx replies, and the value of the whole try expression becomes
            // this branch's result. The cast after the closing brace fits it to the method's
            // result type. Because generic arguments are erased, only the NetworkResult class
            // itself is checked at run time.
            try {
                // errorBody().string() reads the whole OkHttp body and closes it, so the body can
                // be read only once. A missing error body is replaced by the empty JSON object
                // "{}", so the reader always receives text to parse.
                val error: ErrorResponse? = errorReader.readValue(response.errorBody()?.string() ?: "{}")
                // If the parsed ErrorResponse is null, or its error field is null, the status-code
                // mapping below is skipped and the branch falls to the Message result.
                val serverError = error?.error
                if (serverError != null) {
                    // Example: a 403 with an error object gives Restricted(403, error), a 401
                    // gives Unauthorized(401, error), and a 404 or 500 gives Server(code, error).
                    // Only 503, 403 and 401 are singled out.
                    when (response.code()) {
                        503,
                        403
                            -> NetworkResult.Error.Restricted(response.code(), serverError)

                        401
                            -> NetworkResult.Error.Unauthorized(response.code(), serverError)

                        else
                            -> NetworkResult.Error.Server(response.code(), serverError)
                    }
                } else {
                    // Used when the error body carries no error object. It keeps the status code
                    // and the reason phrase from response.message(); for an HTTP/1.1 reply such as
                    // 502 that gives Message(502, "Bad Gateway").
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                // Only IOException is caught here. Any other exception raised while reading or
                // parsing the error body leaves the method.
                ExceptionMapper.map(e)
            } as NetworkResult<List<HomepageComponentDto>>
        } else {
            // Reached only when the api returned null instead of a Response. No status code exists
            // in that case, so only the throwable is set.
            NetworkResult.Error.Generic(
                throwable = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
        return request
    }

    /**
     * Fetches announcements at version "v2" for the resource named by hasStatic. A null hasStatic
     * is still sent, as an empty resourceId, rather than left out. Results are sorted exactly as
     * in getHomepage, with AnnouncementDto as the element type.
     */
    suspend fun getHomepageAnnouncements(hasStatic: String?): NetworkResult<List<AnnouncementDto>> {
        var request: NetworkResult<List<AnnouncementDto>>
        val response =
            api.getAnnouncements(apiVersion = "v2", resourceId = hasStatic ?: "")
        val body: List<AnnouncementDto>? = response?.body()
        // A 200 whose body is an empty JSON array counts as Success with an empty list. Only a
        // body that is null takes the next branch.
        request = if (response != null && response.isSuccessful && body != null) {
            NetworkResult.Success(
                response.code(),
                body,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            val defaultResult = Unit
            // Successful response without a body: use the default result if it fits the expected type.
            if (defaultResult is List<*>) {
                NetworkResult.Success(
                    response.code(),
                    (defaultResult as List<AnnouncementDto>),
                    ResponseSource.resolveSource(response.raw())
                )
            } else {
                // A 2xx reply that produced no AnnouncementDto list becomes this Generic error
                // when the type check above does not match. Callers must treat it as a failure,
                // not as zero announcements.
                NetworkResult.Error.Generic(
                    throwable = EmptyResponseException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    )
                )
            }
        } else if (response != null) {
            try {
                // If string() fails with an IOException, the catch below turns the failure into a
                // result through ExceptionMapper.map instead of throwing it.
                val error: ErrorResponse? = errorReader.readValue(response.errorBody()?.string() ?: "{}")
                val serverError = error?.error
                if (serverError != null) {
                    // Status mapping applies only when error?.error is non-null. Because 503 and
                    // 403 both yield Restricted, a caller can tell them apart only by the status
                    // code passed as the first argument.
                    when (response.code()) {
                        503,
                        403
                            -> NetworkResult.Error.Restricted(response.code(), serverError)

                        401
                            -> NetworkResult.Error.Unauthorized(response.code(), serverError)

                        else
                            -> NetworkResult.Error.Server(response.code(), serverError)
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                // Converts an IOException raised while reading the error body into a result. The
                // cast after the try gives that result the announcement list type.
                ExceptionMapper.map(e)
            } as NetworkResult<List<AnnouncementDto>>
        } else {
            NetworkResult.Error.Generic(
                throwable = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
        return request
    }

    /**
     * Fetches homepage banners at version "v1" for resourceId hasStatic, sending null as an empty
     * string. The reply is returned as a list of HomepageBannerDto and sorted the same way as in
     * the other list getters.
     */
    suspend fun getHomepageBanners(hasStatic: String?): NetworkResult<List<HomepageBannerDto>> {
        var request: NetworkResult<List<HomepageBannerDto>>
        val response =
            api.getBanners(apiVersion = "v1", resourceId = hasStatic ?: "")
        val body: List<HomepageBannerDto>? = response?.body()
        // Example: a 200 with three banners gives Success(200, three banners, source), while a 200
        // whose body came back null moves on to the empty-body branch.
        request = if (response != null && response.isSuccessful && body != null) {
            NetworkResult.Success(
                response.code(),
                body,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            val defaultResult = Unit
            // Successful response without a body: use the default result if it fits the expected type.
            if (defaultResult is List<*>) {
                NetworkResult.Success(
                    response.code(),
                    (defaultResult as List<HomepageBannerDto>),
                    ResponseSource.resolveSource(response.raw())
                )
            } else {
                // Reached for a 2xx reply without a banner list when the type check above does not
                // match. The message of the exception is the only detail the caller gets, because
                // no status code is stored here.
                NetworkResult.Error.Generic(
                    throwable = EmptyResponseException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    )
                )
            }
        } else if (response != null) {
            try {
                // The error body is parsed inside the try, so a stream failure while reading it
                // yields a NetworkResult instead of an exception from this method.
                val error: ErrorResponse? = errorReader.readValue(response.errorBody()?.string() ?: "{}")
                val serverError = error?.error
                if (serverError != null) {
                    // Example: a 401 with an error object gives Unauthorized(401, error). A 401
                    // with no error object gives Message(401, reason phrase) instead, because the
                    // null check above runs before this when.
                    when (response.code()) {
                        503,
                        403
                            -> NetworkResult.Error.Restricted(response.code(), serverError)

                        401
                            -> NetworkResult.Error.Unauthorized(response.code(), serverError)

                        else
                            -> NetworkResult.Error.Server(response.code(), serverError)
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                ExceptionMapper.map(e)
            } as NetworkResult<List<HomepageBannerDto>>
        } else {
            // A null Response from getBanners lands here, so callers only need to inspect the
            // returned NetworkResult for this case.
            NetworkResult.Error.Generic(
                throwable = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
        return request
    }

    /**
     * Fetches the chef section through api.getChefRecommendedRecipes at "v1" for resourceId
     * hasStatic. It returns a single HomepageChefDto rather than a list.
     */
    suspend fun getHomepageChef(hasStatic: String?): NetworkResult<HomepageChefDto> {
        var request: NetworkResult<HomepageChefDto>
        val response = api.getChefRecommendedRecipes(
            apiVersion = "v1",
            resourceId = hasStatic ?: ""
        )
        val body: HomepageChefDto? = response?.body()
        // Success stores response.code() as given, so a 200 and a 203 that both carry a body give
        // Success results that differ only in their code.
        request = if (response != null && response.isSuccessful && body != null) {
            NetworkResult.Success(
                response.code(),
                body,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            val defaultResult = Unit
            // Successful response without a body: use the default result if it fits the expected type.
            if (defaultResult is HomepageChefDto) {
                NetworkResult.Success(
                    response.code(),
                    (defaultResult as HomepageChefDto),
                    ResponseSource.resolveSource(response.raw())
                )
            } else {
                // When no HomepageChefDto was parsed from a 2xx reply and the check above does not
                // match, the caller receives this Generic error with EmptyResponseException. No
                // default HomepageChefDto is built.
                NetworkResult.Error.Generic(
                    throwable = EmptyResponseException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    )
                )
            }
        } else if (response != null) {
            try {
                // The same parsing is applied to every non-2xx code, so the ErrorResponse format
                // is expected for 4xx and 5xx replies alike.
                val error: ErrorResponse? = errorReader.readValue(response.errorBody()?.string() ?: "{}")
                val serverError = error?.error
                if (serverError != null) {
                    when (response.code()) {
                        503,
                        403
                            -> NetworkResult.Error.Restricted(response.code(), serverError)

                        401
                            -> NetworkResult.Error.Unauthorized(response.code(), serverError)

                        else
                            -> NetworkResult.Error.Server(response.code(), serverError)
                    }
                } else {
                    // Keeps the status code, so a caller can still tell a 404 from a 500 even when
                    // the body has no error object.
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                ExceptionMapper.map(e)
            } as NetworkResult<HomepageChefDto>
        } else {
            // A null Response from getChefRecommendedRecipes is reported here rather than thrown.
            NetworkResult.Error.Generic(
                throwable = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
        return request
    }

    /**
     * Fetches customer-club content at "v1" for resourceId hasStatic and returns one
     * HomepageCustomerClubsDto. The body and error handling match getHomepageChef.
     */
    suspend fun getHomepageCustomerClubs(hasStatic: String?)
            : NetworkResult<HomepageCustomerClubsDto> {
        var request: NetworkResult<HomepageCustomerClubsDto>
        val response = api.getCustomerClubs(
            apiVersion = "v1",
            resourceId = hasStatic ?: ""
        )
        // body() is read once and the same value is used both for the null check and as the
        // Success payload, so the Success holds exactly the object that passed the check.
        val body: HomepageCustomerClubsDto? = response?.body()
        request = if (response != null && response.isSuccessful && body != null) {
            NetworkResult.Success(
                response.code(),
                body,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            val defaultResult = Unit
            // Successful response without a body: use the default result if it fits the expected type.
            if (defaultResult is HomepageCustomerClubsDto) {
                NetworkResult.Success(
                    response.code(),
                    (defaultResult as HomepageCustomerClubsDto),
                    ResponseSource.resolveSource(response.raw())
                )
            } else {
                // A 2xx reply with no customer-club object ends here when the check above does not
                // match. Unlike the error branches below, this result carries no status code.
                NetworkResult.Error.Generic(
                    throwable = EmptyResponseException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    )
                )
            }
        } else if (response != null) {
            try {
                val error: ErrorResponse? = errorReader.readValue(response.errorBody()?.string() ?: "{}")
                val serverError = error?.error
                if (serverError != null) {
                    // Codes other than 401, 403 and 503, such as 400, 404, 409 or 500, all become
                    // Server with the parsed error object.
                    when (response.code()) {
                        503,
                        403
                            -> NetworkResult.Error.Restricted(response.code(), serverError)

                        401
                            -> NetworkResult.Error.Unauthorized(response.code(), serverError)

                        else
                            -> NetworkResult.Error.Server(response.code(), serverError)
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                // The IOException is converted by ExceptionMapper.map. Any exception thrown by
                // api.getCustomerClubs before this point is not caught anywhere in the method.
                ExceptionMapper.map(e)
            } as NetworkResult<HomepageCustomerClubsDto>
        } else {
            NetworkResult.Error.Generic(
                throwable = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
        return request
    }

    /**
     * Fetches the order-rating component at "v1" for resourceId hasStatic and returns one
     * HomepageOrderRatingDto. The reply is handled the same way as in getHomepageChef.
     */
    suspend fun getHomepageOrderRating(hasStatic: String?): NetworkResult<HomepageOrderRatingDto> {
        var request: NetworkResult<HomepageOrderRatingDto>
        val response = api.getOrderRating(
            apiVersion = "v1",
            resourceId = hasStatic ?: ""
        )
        // Non-null only for a 2xx reply whose content converted to HomepageOrderRatingDto. Error
        // replies always leave it null and are read through errorBody() instead.
        val body: HomepageOrderRatingDto? = response?.body()
        request = if (response != null && response.isSuccessful && body != null) {
            NetworkResult.Success(
                response.code(),
                body,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            val defaultResult = Unit
            // Successful response without a body: use the default result if it fits the expected type.
            if (defaultResult is HomepageOrderRatingDto) {
                NetworkResult.Success(
                    response.code(),
                    (defaultResult as HomepageOrderRatingDto),
                    ResponseSource.resolveSource(response.raw())
                )
            } else {
                // Reached for a 2xx reply with no order-rating body when the check above does not
                // match. It is returned as an error, not as an empty Success.
                NetworkResult.Error.Generic(
                    throwable = EmptyResponseException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    )
                )
            }
        } else if (response != null) {
            try {
                // Example: a 400 reply whose error body parses to an ErrorResponse with an error
                // object goes on to the when below, which gives Server(400, error).
                val error: ErrorResponse? = errorReader.readValue(response.errorBody()?.string() ?: "{}")
                val serverError = error?.error
                if (serverError != null) {
                    when (response.code()) {
                        503,
                        403
                            -> NetworkResult.Error.Restricted(response.code(), serverError)

                        401
                            -> NetworkResult.Error.Unauthorized(response.code(), serverError)

                        else
                            -> NetworkResult.Error.Server(response.code(), serverError)
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                ExceptionMapper.map(e)
            } as NetworkResult<HomepageOrderRatingDto>
        } else {
            // No HTTP exchange data exists for a null response, so this result carries only an
            // IllegalArgumentException.
            NetworkResult.Error.Generic(
                throwable = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
        return request
    }

    /**
     * Calls api.getProductsSliderProfileSetup at "v3" with no resourceId, so the method takes no
     * parameter. It returns the same HomepageProductSliderDto type as getProductsForSlider, but
     * from a different api method.
     */
    suspend fun getHomepagePreferredProducts(): NetworkResult<HomepageProductSliderDto> {
        var request: NetworkResult<HomepageProductSliderDto>
        val response = api.getProductsSliderProfileSetup(apiVersion = "v3")
        val body: HomepageProductSliderDto? = response?.body()
        // All three conditions must hold. A 2xx with a parsed slider object is the only way this
        // method returns a Success built from server data.
        request = if (response != null && response.isSuccessful && body != null) {
            NetworkResult.Success(
                response.code(),
                body,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            val defaultResult = Unit
            // Successful response without a body: use the default result if it fits the expected type.
            if (defaultResult is HomepageProductSliderDto) {
                NetworkResult.Success(
                    response.code(),
                    (defaultResult as HomepageProductSliderDto),
                    ResponseSource.resolveSource(response.raw())
                )
            } else {
                // A 2xx reply with no slider object becomes this Generic error when the check
                // above does not match.
                NetworkResult.Error.Generic(
                    throwable = EmptyResponseException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    )
                )
            }
        } else if (response != null) {
            try {
                // "{}" is used only when errorBody() is null. An error body that exists but is
                // empty is still passed to the reader as an empty string.
                val error: ErrorResponse? = errorReader.readValue(response.errorBody()?.string() ?: "{}")
                val serverError = error?.error
                if (serverError != null) {
                    // Example: a 503 with an error object gives Restricted(503, error), the same
                    // result class as a 403.
                    when (response.code()) {
                        503,
                        403
                            -> NetworkResult.Error.Restricted(response.code(), serverError)

                        401
                            -> NetworkResult.Error.Unauthorized(response.code(), serverError)

                        else
                            -> NetworkResult.Error.Server(response.code(), serverError)
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                // The result of ExceptionMapper.map is cast to
                // NetworkResult<HomepageProductSliderDto> together with the other results of the
                // try.
                ExceptionMapper.map(e)
            } as NetworkResult<HomepageProductSliderDto>
        } else {
            NetworkResult.Error.Generic(
                throwable = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
        return request
    }

    /**
     * Fetches product categories at "v3" for resourceId hasStatic and returns one
     * HomepageProductCategoriesDto. Results are sorted as in the other single-object getters.
     */
    suspend fun getHomepageProductCategories(hasStatic: String?)
            : NetworkResult<HomepageProductCategoriesDto> {
        var request: NetworkResult<HomepageProductCategoriesDto>
        val response = api.getProductCategories(
            apiVersion = "v3",
            resourceId = hasStatic ?: ""
        )
        val body: HomepageProductCategoriesDto? = response?.body()
        // Example: a 200 with a categories object gives Success(200, categories, source), and a
        // 401 goes to the error-body branch further down.
        request = if (response != null && response.isSuccessful && body != null) {
            NetworkResult.Success(
                response.code(),
                body,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            val defaultResult = Unit
            // Successful response without a body: use the default result if it fits the expected type.
            if (defaultResult is HomepageProductCategoriesDto) {
                NetworkResult.Success(
                    response.code(),
                    (defaultResult as HomepageProductCategoriesDto),
                    ResponseSource.resolveSource(response.raw())
                )
            } else {
                // A 2xx reply without a categories object ends here as a Generic error when the
                // type check above does not match.
                NetworkResult.Error.Generic(
                    throwable = EmptyResponseException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    )
                )
            }
        } else if (response != null) {
            try {
                // The error body is consumed by this read, so nothing after it can read the same
                // body again.
                val error: ErrorResponse? = errorReader.readValue(response.errorBody()?.string() ?: "{}")
                val serverError = error?.error
                if (serverError != null) {
                    // Restricted, Unauthorized and Server all keep the parsed error object; only
                    // the Message result below goes without it.
                    when (response.code()) {
                        503,
                        403
                            -> NetworkResult.Error.Restricted(response.code(), serverError)

                        401
                            -> NetworkResult.Error.Unauthorized(response.code(), serverError)

                        else
                            -> NetworkResult.Error.Server(response.code(), serverError)
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                ExceptionMapper.map(e)
            } as NetworkResult<HomepageProductCategoriesDto>
        } else {
            // Covers a null Response from api.getProductCategories.
            NetworkResult.Error.Generic(
                throwable = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
        return request
    }

    /**
     * Fetches trade banners at "v3" for resourceId hasStatic and returns them as one
     * PromotionBannersDto. The reply is handled as in the other single-object getters.
     */
    suspend fun getHomepageTradeBanners(hasStatic: String?): NetworkResult<PromotionBannersDto> {
        var request: NetworkResult<PromotionBannersDto>
        val response = api.getTradeBanners(
            apiVersion = "v3",
            resourceId = hasStatic ?: ""
        )
        val body: PromotionBannersDto? = response?.body()
        // isSuccessful is false for 3xx codes, so a redirect that reaches this method is treated
        // as an error reply, not as Success.
        request = if (response != null && response.isSuccessful && body != null) {
            NetworkResult.Success(
                response.code(),
                body,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            val defaultResult = Unit
            // Successful response without a body: use the default result if it fits the expected type.
            if (defaultResult is PromotionBannersDto) {
                NetworkResult.Success(
                    response.code(),
                    (defaultResult as PromotionBannersDto),
                    ResponseSource.resolveSource(response.raw())
                )
            } else {
                // A 2xx reply with no PromotionBannersDto becomes this Generic error when the
                // check above does not match.
                NetworkResult.Error.Generic(
                    throwable = EmptyResponseException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    )
                )
            }
        } else if (response != null) {
            try {
                val error: ErrorResponse? = errorReader.readValue(response.errorBody()?.string() ?: "{}")
                val serverError = error?.error
                if (serverError != null) {
                    // Example: a 403 with an error object gives Restricted(403, error), and a 422
                    // with one gives Server(422, error).
                    when (response.code()) {
                        503,
                        403
                            -> NetworkResult.Error.Restricted(response.code(), serverError)

                        401
                            -> NetworkResult.Error.Unauthorized(response.code(), serverError)

                        else
                            -> NetworkResult.Error.Server(response.code(), serverError)
                    }
                } else {
                    // Reached when the error body holds no error object. The status code and
                    // reason phrase are then the only details kept.
                    NetworkResult.Error.Message(
                        response.code(),
                        response.message()
                    )
                }
            } catch (e: IOException) {
                ExceptionMapper.map(e)
            } as NetworkResult<PromotionBannersDto>
        } else {
            NetworkResult.Error.Generic(
                throwable = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
        return request
    }

    /**
     * Fetches the user's homepage preferences as a list of HomepagePreferencesDto through
     * api.getProfileSetup. As in putHomepagePreferences, no apiVersion argument is passed here,
     * unlike the other getters.
     */
    suspend fun getHomepageUserPreferences(): NetworkResult<List<HomepagePreferencesDto>> {
        var request: NetworkResult<List<HomepagePreferencesDto>>
        val response = api.getProfileSetup()
        val body: List<HomepagePreferencesDto>? = response?.body()
        // An empty JSON array gives Success with an empty preference list; only a null body goes
        // on to the next branch.
        request = if (response != null && response.isSuccessful && body != null) {
            NetworkResult.Success(
                response.code(),
                body,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            val defaultResult = Unit
            // Successful response without a body: use the default result if it fits the expected type.
            if (defaultResult is List<*>) {
                NetworkResult.Success(
                    response.code(),
                    (defaultResult as List<HomepagePreferencesDto>),
                    ResponseSource.resolveSource(response.raw())
                )
            } else {
                // A 2xx reply with no preference list ends here as a Generic error when the check
                // above does not match.
                NetworkResult.Error.Generic(
                    throwable = EmptyResponseException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    )
                )
            }
        } else if (response != null) {
            try {
                val error: ErrorResponse? = errorReader.readValue(response.errorBody()?.string() ?: "{}")
                val serverError = error?.error
                if (serverError != null) {
                    // Example: a 401 with an error object gives Unauthorized(401, error), which
                    // the caller can single out from other failures by its class.
                    when (response.code()) {
                        503,
                        403
                            -> NetworkResult.Error.Restricted(response.code(), serverError)

                        401
                            -> NetworkResult.Error.Unauthorized(response.code(), serverError)

                        else
                            -> NetworkResult.Error.Server(response.code(), serverError)
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                ExceptionMapper.map(e)
            } as NetworkResult<List<HomepagePreferencesDto>>
        } else {
            NetworkResult.Error.Generic(
                throwable = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
        return request
    }

    /**
     * Fetches a product slider through api.getProductsSlider at "v3" for resourceId hasStatic. The
     * result type, HomepageProductSliderDto, is the same one getHomepagePreferredProducts returns.
     */
    suspend fun getProductsForSlider(hasStatic: String?)
            : NetworkResult<HomepageProductSliderDto> {
        var request: NetworkResult<HomepageProductSliderDto>
        val response = api.getProductsSlider(
            apiVersion = "v3",
            resourceId = hasStatic ?: ""
        )
        val body: HomepageProductSliderDto? = response?.body()
        // Example: a 200 with a slider object gives Success(200, slider, source). A 500 skips both
        // 2xx branches and goes to the error-body parsing.
        request = if (response != null && response.isSuccessful && body != null) {
            NetworkResult.Success(
                response.code(),
                body,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            val defaultResult = Unit
            // Successful response without a body: use the default result if it fits the expected type.
            if (defaultResult is HomepageProductSliderDto) {
                NetworkResult.Success(
                    response.code(),
                    (defaultResult as HomepageProductSliderDto),
                    ResponseSource.resolveSource(response.raw())
                )
            } else {
                // A 2xx reply with no slider object becomes this Generic error when the check
                // above does not match.
                NetworkResult.Error.Generic(
                    throwable = EmptyResponseException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    )
                )
            }
        } else if (response != null) {
            try {
                val error: ErrorResponse? = errorReader.readValue(response.errorBody()?.string() ?: "{}")
                val serverError = error?.error
                if (serverError != null) {
                    // Only a non-null error object reaches this mapping. 503 and 403 share the
                    // Restricted result.
                    when (response.code()) {
                        503,
                        403
                            -> NetworkResult.Error.Restricted(response.code(), serverError)

                        401
                            -> NetworkResult.Error.Unauthorized(response.code(), serverError)

                        else
                            -> NetworkResult.Error.Server(response.code(), serverError)
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                ExceptionMapper.map(e)
            } as NetworkResult<HomepageProductSliderDto>
        } else {
            NetworkResult.Error.Generic(
                throwable = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
        return request
    }

    /**
     * Sends dto through api.postProfileSetup and expects a list of HomepagePreferencesDto in
     * reply, the same type that getHomepageUserPreferences returns. Any exception thrown by the
     * call itself reaches the caller unchanged.
     */
    suspend fun putHomepagePreferences(dto: UserPreferencesRequestDto)
            : NetworkResult<List<HomepagePreferencesDto>> {
        var request: NetworkResult<List<HomepagePreferencesDto>>
        val response = api.postProfileSetup(body = dto)
        val body: List<HomepagePreferencesDto>? = response?.body()
        // A successful save that returns the stored list gives Success with that list. A 204-style
        // reply with no body goes to the empty-body branch instead.
        request = if (response != null && response.isSuccessful && body != null) {
            NetworkResult.Success(
                response.code(),
                body,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            val defaultResult = Unit
            // Successful response without a body: use the default result if it fits the expected type.
            if (defaultResult is List<*>) {
                NetworkResult.Success(
                    response.code(),
                    (defaultResult as List<HomepagePreferencesDto>),
                    ResponseSource.resolveSource(response.raw())
                )
            } else {
                // Reached for a 2xx reply with no preference list when the check above does not
                // match. The caller sees an error even though the server reported success.
                NetworkResult.Error.Generic(
                    throwable = EmptyResponseException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    )
                )
            }
        } else if (response != null) {
            try {
                val error: ErrorResponse? = errorReader.readValue(response.errorBody()?.string() ?: "{}")
                val serverError = error?.error
                if (serverError != null) {
                    when (response.code()) {
                        503,
                        403
                            -> NetworkResult.Error.Restricted(response.code(), serverError)

                        401
                            -> NetworkResult.Error.Unauthorized(response.code(), serverError)

                        else
                            -> NetworkResult.Error.Server(response.code(), serverError)
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: java.io.IOException) {
                ExceptionMapper.map(e)
            } as NetworkResult<List<HomepagePreferencesDto>>
        } else {
            NetworkResult.Error.Generic(
                throwable = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
        return request
    }

    /**
     * Sends ids through api.postProfileSetupBatch at "v1" and returns the parsed body as a list
     * with an unknown element type. Callers must cast the elements themselves.
     */
    suspend fun getProductsByIds(ids: ArrayList<*>): NetworkResult<List<*>> {
        var request: NetworkResult<List<*>>
        // The cast to List<UserPreferencesRequestDto> is unchecked. Because generics are erased,
        // the elements are not checked here and are passed to postProfileSetupBatch as they are; a
        // ClassCastException could appear only where an element is later used as
        // UserPreferencesRequestDto.
        val response = api.postProfileSetupBatch(apiVersion = "v1", body = ids as List<UserPreferencesRequestDto>)
        // Typed as List<*>, so the Success payload holds elements of whatever type the converter
        // produced for this call.
        val body: List<*>? = response?.body()
        request = if (response != null && response.isSuccessful && body != null) {
            NetworkResult.Success(
                response.code(),
                body,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            val defaultResult = Unit
            // Successful response without a body: use the default result if it fits the expected type.
            if (defaultResult is List<*>) {
                NetworkResult.Success(
                    response.code(),
                    defaultResult as List<*>,
                    ResponseSource.resolveSource(response.raw())
                )
            } else {
                // A 2xx reply with no list body ends here when the check above does not match.
                NetworkResult.Error.Generic(
                    throwable = EmptyResponseException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    )
                )
            }
        } else if (response != null) {
            try {
                // The error body is parsed into ErrorResponse the same way as in every other
                // method. The argument is merely split over lines.
                val error: ErrorResponse? = errorReader.readValue(
                    response.errorBody()?.string() ?: "{}"
                )
                val serverError = error?.error
                if (serverError != null) {
                    // Example: a 503 with an error object gives Restricted(503, error), and a 413
                    // with one gives Server(413, error).
                    when (response.code()) {
                        503,
                        403
                            -> NetworkResult.Error.Restricted(response.code(), serverError)

                        401
                            -> NetworkResult.Error.Unauthorized(response.code(), serverError)

                        else
                            -> NetworkResult.Error.Server(response.code(), serverError)
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                ExceptionMapper.map(e)
            } as NetworkResult<List<*>>
        } else {
            // A null Response from postProfileSetupBatch is returned as this Generic error rather
            // than thrown.
            NetworkResult.Error.Generic(
                throwable = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
        return request
    }
}
