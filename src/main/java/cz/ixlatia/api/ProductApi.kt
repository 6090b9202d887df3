/*
 * Declares the Retrofit HTTP endpoints for product data. These are lookups keyed by one numeric
 * id, batch lookups taking a list of ids, an active-bundles listing and a watchdog toggle. Every
 * path starts with /api/{apiVersion}, filled from the version argument, so version "v2" and id 15
 * give /api/v2/products/15. The non-suspend methods return a Single wrapping Retrofit's Result, so
 * I/O and HTTP failures arrive as data instead of as Single errors. The suspend methods return
 * Response, which leaves non-2xx statuses to the caller but throws on I/O failure.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.request.watchdog.WatchdogToggleRequestDto
import cz.ixlatia.api.dto.response.product.AvailableInfoDto
import cz.ixlatia.api.dto.response.product.ProductBaseDto
import cz.ixlatia.api.dto.response.product.ProductCategoryHierarchyDto
import cz.ixlatia.api.dto.response.product.ProductCompositionDto
import cz.ixlatia.api.dto.response.product.ProductDeliveryInfoDto
import cz.ixlatia.api.dto.response.product.ProductDescriptionDto
import cz.ixlatia.api.dto.response.product.ProductPricesDto
import cz.ixlatia.api.dto.response.product.ProductSimilarDto
import cz.ixlatia.api.dto.response.product.ProductStocksDto
import cz.ixlatia.api.dto.response.product.ProductUserDataDto
import cz.ixlatia.api.dto.response.product.SameBrandProductsDto
import io.reactivex.Single as ReactiveSource
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path that the base URL carries.
 */
interface ProductApi {
    @GET("/api/{apiVersion}/products/{productId}")
    fun getProduct(
        @Path("apiVersion") version: String,
        @Path("productId") productId: Long,
    ): ReactiveSource<CallResult<ProductBaseDto>>

    /**
     * Retrofit repeats the products query parameter once per id, so [3, 7] gives
     * ?products=3&products=7. An empty list sends no products parameter at all.
     */
    @GET("/api/{apiVersion}/products")
    fun getProducts(
        @Path("apiVersion") version: String,
        @Query("products") productId: List<Long>,
    ): ReactiveSource<CallResult<List<ProductBaseDto>>>

    @GET("/api/{apiVersion}/products/{productId}/similar")
    fun getSimilar(
        @Path("apiVersion") version: String,
        @Path("productId") productId: Long,
    ): ReactiveSource<CallResult<ProductSimilarDto>>

    @GET("/api/{apiVersion}/products/{productId}/categories")
    fun getCategories(
        @Path("apiVersion") version: String,
        @Path("productId") productId: Long,
    ): ReactiveSource<CallResult<ProductCategoryHierarchyDto>>

    @GET("/api/{apiVersion}/products/{productId}/stock")
    fun getStock(
        @Path("apiVersion") version: String,
        @Path("productId") productId: Long,
    ): ReactiveSource<CallResult<ProductStocksDto>>

    @GET("/api/{apiVersion}/products/{productId}/prices")
    fun getPrices(
        @Path("apiVersion") version: String,
        @Path("productId") productId: Long,
    ): ReactiveSource<CallResult<ProductPricesDto>>

    /**
     * The literal segment stock sits where getStock has an id, so the ids travel in the query
     * instead of the path.
     */
    @GET("/api/{apiVersion}/products/stock")
    fun getStocks(
        @Path("apiVersion") version: String,
        @Query("products") productId: List<Long>,
    ): ReactiveSource<CallResult<List<ProductStocksDto>>>

    @GET("/api/{apiVersion}/products/prices")
    fun getPricesForProducts(
        @Path("apiVersion") version: String,
        @Query("products") productId: List<Long>,
    ): ReactiveSource<CallResult<List<ProductPricesDto>>>

    @GET("/api/{apiVersion}/products/{productId}/composition")
    fun getComposition(
        @Path("apiVersion") version: String,
        @Path("productId") productId: Long,
    ): ReactiveSource<CallResult<ProductCompositionDto>>

    @GET("/api/{apiVersion}/products/{productId}/description")
    fun getDescription(
        @Path("apiVersion") version: String,
        @Path("productId") productId: Long,
    ): ReactiveSource<CallResult<ProductDescriptionDto>>

    @GET("/api/{apiVersion}/products/{productId}/others-of-brand")
    fun getOthersOfBrand(
        @Path("apiVersion") version: String,
        @Path("productId") productId: Long,
    ): ReactiveSource<CallResult<SameBrandProductsDto>>

    @GET("/api/{apiVersion}/products/{productId}/delivery-info")
    fun getDeliveryInfo(
        @Path("apiVersion") version: String,
        @Path("productId") productId: Long,
    ): ReactiveSource<CallResult<ProductDeliveryInfoDto>>

    /**
     * Takes no product id, and the response body is a bare list of ids.
     */
    @GET("/api/{apiVersion}/sales/active-bundles")
    fun getActiveBundles(
        @Path("apiVersion") version: String,
    ): ReactiveSource<CallResult<List<Long>>>

    /**
     * The suspend endpoints must be called from a coroutine. The caller still has to check
     * isSuccessful and a null body on the Response.
     */
    @GET("/api/{apiVersion}/products/{productId}/user-data")
    suspend fun getUserData(
        @Path("apiVersion") version: String,
        @Path("productId") productId: Long,
    ): Response<ProductUserDataDto>

    @GET("/api/{apiVersion}/products/user-data")
    suspend fun getUserDataForProducts(
        @Path("apiVersion") version: String,
        @Query("products") productId: List<Long>,
    ): Response<List<ProductUserDataDto>>

    /**
     * The DTO is sent as the request body, serialized by whichever converter the Retrofit instance
     * was built with. Response<Unit> means a successful body is not read into a value.
     */
    @POST("/api/{apiVersion}/product/watchdog")
    suspend fun toggleWatchdog(
        @Path("apiVersion") version: String,
        @Body requestBody: WatchdogToggleRequestDto,
    ): Response<Unit>

    @GET("/api/{apiVersion}/products/{productId}/tabs")
    suspend fun getTabs(
        @Path("apiVersion") version: String,
        @Path("productId") productId: Long,
    ): Response<AvailableInfoDto>
}
