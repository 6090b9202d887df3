/*
 * Declares the Retrofit endpoints for the homepage and user profile setup as suspend functions
 * that return Response, so non-2xx statuses come back as values rather than exceptions, and
 * callers must check isSuccessful and the nullable body. The homepage call yields a list of
 * component descriptors. Each component type then has its own endpoint addressed by apiVersion and
 * resourceId path segments, so a caller would typically load the layout first and then fetch each
 * component. Profile setup is reachable through a versioned batch POST and through unversioned
 * frontend-service GET and POST routes.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.request.homepage.UserPreferencesRequestDto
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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * discards any path the base URL carries.
 */
interface HomepageApi {
    /**
     * apiVersion is inserted into the path URL-encoded by Retrofit, so a value like "v1" yields
     * /api/v1/homepage.
     */
    @GET("/api/{apiVersion}/homepage")
    suspend fun getHomepage(
        @Path("apiVersion") apiVersion: String,
    ): Response<List<HomepageComponentDto>>

    @GET("/api/{apiVersion}/homepage/components/announcement/{resourceId}")
    suspend fun getAnnouncements(
        @Path("apiVersion") apiVersion: String,
        @Path("resourceId") resourceId: String,
    ): Response<List<AnnouncementDto>>

    @GET("/api/{apiVersion}/homepage/components/order-rating/{resourceId}")
    suspend fun getOrderRating(
        @Path("apiVersion") apiVersion: String,
        @Path("resourceId") resourceId: String,
    ): Response<HomepageOrderRatingDto>

    @GET("/api/{apiVersion}/homepage/components/banners/{resourceId}")
    suspend fun getBanners(
        @Path("apiVersion") apiVersion: String,
        @Path("resourceId") resourceId: String,
    ): Response<List<HomepageBannerDto>>

    /**
     * Sends all preference changes in one request body as a JSON array and gets back the resulting
     * preference list, unlike postProfileSetup, which sends a single object.
     */
    @POST("/api/{apiVersion}/profile-setup/batch")
    suspend fun postProfileSetupBatch(
        @Path("apiVersion") apiVersion: String,
        @Body body: List<UserPreferencesRequestDto>,
    ): Response<List<HomepagePreferencesDto>>

    /**
     * These two profile-setup routes take no apiVersion, so they do not follow the versioned /api
     * prefix used by the other endpoints.
     */
    @GET("/services/frontend-service/profile-setup")
    suspend fun getProfileSetup(): Response<List<HomepagePreferencesDto>>

    @POST("/services/frontend-service/profile-setup")
    suspend fun postProfileSetup(
        @Body body: UserPreferencesRequestDto,
    ): Response<List<HomepagePreferencesDto>>

    @GET("/api/{apiVersion}/homepage/components/customer-clubs/{resourceId}")
    suspend fun getCustomerClubs(
        @Path("apiVersion") apiVersion: String,
        @Path("resourceId") resourceId: String,
    ): Response<HomepageCustomerClubsDto>

    @GET("/api/{apiVersion}/homepage/components/chef/inspiration/recommended-recipes/{resourceId}")
    suspend fun getChefRecommendedRecipes(
        @Path("apiVersion") apiVersion: String,
        @Path("resourceId") resourceId: String,
    ): Response<HomepageChefDto>

    /**
     * The literal profile-setup segment gives the same URL that getProductsSlider builds for a
     * resourceId of "profile-setup"; only this declaration marks the response type nullable.
     */
    @GET("/api/{apiVersion}/homepage/components/products-slider/profile-setup")
    suspend fun getProductsSliderProfileSetup(
        @Path("apiVersion") apiVersion: String,
    ): Response<HomepageProductSliderDto?>

    @GET("/api/{apiVersion}/homepage/components/products-slider/{resourceId}")
    suspend fun getProductsSlider(
        @Path("apiVersion") apiVersion: String,
        @Path("resourceId") resourceId: String,
    ): Response<HomepageProductSliderDto>

    @GET("/api/{apiVersion}/homepage/components/product-categories/{resourceId}")
    suspend fun getProductCategories(
        @Path("apiVersion") apiVersion: String,
        @Path("resourceId") resourceId: String,
    ): Response<HomepageProductCategoriesDto>

    @GET("/api/{apiVersion}/homepage/components/trade-banners/{resourceId}")
    suspend fun getTradeBanners(
        @Path("apiVersion") apiVersion: String,
        @Path("resourceId") resourceId: String,
    ): Response<PromotionBannersDto>
}
