/*
 * Declares the Retrofit endpoints for recipe features: navigation, search, filters, homepage,
 * recommendations, inspiration, ingredient products, favorites, product recipes and recipe detail.
 * Every method takes the API version as a path segment. All but two target the frontend-service
 * prefix and return Single<FrontendDataResponse<T>>, which with the RxJava2 adapter signals an
 * error on a non-2xx status or a network failure. getRecipesByIds is a suspend function returning
 * the raw Response, which ChefRecipesRepository maps itself, and getProductRecipes wraps its
 * outcome in a Result so failures arrive as values.
 */
package cz.ixlatia.api.chef

import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.request.chef.ChefAttributesBodyDto
import cz.ixlatia.api.dto.request.chef.ChefRecipeIngredientsByIdBodyDto
import cz.ixlatia.api.dto.request.chef.ChefToggleFavoriteBodyDto
import cz.ixlatia.api.dto.request.chef.RecipeRequestDto
import cz.ixlatia.api.dto.response.chef.ChefFavoritesDataDto
import cz.ixlatia.api.dto.response.chef.ChefFilterDataDto
import cz.ixlatia.api.dto.response.chef.ChefIngredientsByIdsDataDto
import cz.ixlatia.api.dto.response.chef.ChefRecipeMaticDataDto
import cz.ixlatia.api.dto.response.chef.ChefRecipesDataDto
import cz.ixlatia.api.dto.response.chef.ChefRecommendedAttributesDto
import cz.ixlatia.api.dto.response.chef.ChefSearchDataDto
import cz.ixlatia.api.dto.response.chef.ChefToggleFavoritesDataDto
import cz.ixlatia.api.dto.response.chef.homepage.ChefHomepageDto
import cz.ixlatia.api.dto.response.chef.recipe.ChefRecipeDetailDataDto
import cz.ixlatia.api.dto.response.chef.recipe.ChefRecipesListDataDto
import cz.ixlatia.api.dto.response.product.ProductRecipesDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result as CallResult

interface ChefApi {

    /**
     * The leading slash makes each path resolve from the host root of the base URL, dropping any
     * path segments the base URL carries.
     */
    @POST("/services/frontend-service/{apiVersion}/chef/navigation")
    fun getNavigation(
        @Path("apiVersion") apiVersion: String,
        @Body recipesRequestDto: RecipeRequestDto
    ): Single<FrontendDataResponse<ChefRecipesDataDto>>

    /**
     * The search text travels as a path segment, which Retrofit URL-encodes, including any slash
     * it contains.
     */
    @GET("/services/frontend-service/{apiVersion}/chef/search/{query}")
    fun searchRecipes(
        @Path("apiVersion") apiVersion: String,
        @Path("query") search: String,
        @Query("limit") limit: Int
    ): Single<FrontendDataResponse<ChefSearchDataDto>>

    /**
     * The body is a bare list of strings, serialized by whatever converter the Retrofit instance
     * is configured with.
     */
    @POST("/services/frontend-service/{apiVersion}/chef/navigation/all-filters")
    fun getAllFilters(
        @Path("apiVersion") apiVersion: String,
        @Body body: List<String>
    ): Single<FrontendDataResponse<ChefFilterDataDto>>

    @GET("/services/frontend-service/{apiVersion}/chef/home")
    fun getHomepage(
        @Path("apiVersion") apiVersion: String
    ): Single<FrontendDataResponse<ChefHomepageDto>>

    @POST("/services/frontend-service/{apiVersion}/chef/navigation/attributes/recommended")
    fun getRecommendedAttributes(
        @Path("apiVersion") apiVersion: String,
        @Body body: ChefAttributesBodyDto
    ): Single<FrontendDataResponse<ChefRecommendedAttributesDto>>

    @GET("/services/frontend-service/{apiVersion}/chef/inspiration")
    fun getInspiration(
        @Path("apiVersion") apiVersion: String,
        @Query("limit") limit: Int
    ): Single<FrontendDataResponse<ChefRecipeMaticDataDto>>

    /**
     * Each id becomes its own recipes query parameter, for example ["1","2"] gives
     * ?recipes=1&recipes=2. As a suspend function returning Response, it returns normally for any
     * HTTP status and throws on network failure.
     */
    @GET("/api/{apiVersion}/recipes")
    suspend fun getRecipesByIds(
        @Path("apiVersion") apiVersion: String,
        @Query("recipes") recipeIds: List<String>
    ): Response<List<ChefRecipesListDataDto>?>

    @POST("/services/frontend-service/{apiVersion}/chef/ingredients/products")
    fun getIngredientsProducts(
        @Path("apiVersion") apiVersion: String,
        @Body body: ChefRecipeIngredientsByIdBodyDto
    ): Single<FrontendDataResponse<ChefIngredientsByIdsDataDto>>

    /**
     * limit and offset are both required and sent on every call as query parameters; neither has a
     * default here.
     */
    @GET("/services/frontend-service/{apiVersion}/chef/favorites")
    fun getFavorites(
        @Path("apiVersion") apiVersion: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<FrontendDataResponse<ChefFavoritesDataDto>>

    /**
     * Single<Result<T>> succeeds even on an HTTP error or an I/O failure, carrying either the
     * response or the exception; ApiResponseConverter takes exactly this Result type.
     */
    @GET("/api/{apiVersion}/products/{productId}/recipes")
    fun getProductRecipes(
        @Path("apiVersion") version: String,
        @Path("productId") productId: Long,
    ): Single<CallResult<ProductRecipesDto>>

    @GET("/services/frontend-service/{apiVersion}/chef/{recipeId}")
    fun getRecipeDetail(
        @Path("apiVersion") apiVersion: String,
        @Path("recipeId") recipeId: Long
    ): Single<FrontendDataResponse<ChefRecipeDetailDataDto>>

    /**
     * The toggle request is sent as a POST body built from ChefToggleFavoriteBodyDto by the
     * configured converter.
     */
    @POST("/services/frontend-service/{apiVersion}/chef/favorite")
    fun toggleFavorite(
        @Path("apiVersion") apiVersion: String,
        @Body chefChangeFavoriteBodyDto: ChefToggleFavoriteBodyDto
    ): Single<FrontendDataResponse<ChefToggleFavoritesDataDto>>

}
