/*
 * Declares the Retrofit endpoints for category pages: category data and structure, subcategories,
 * product ids and counts, page components such as filters, sorting, headers, footers and banners,
 * and the filter lock. Every path starts with /api/{apiVersion}, and most also carry a {type}
 * segment, so one method serves whichever category type the caller names. All but three methods
 * return Single<CallResult<...>>, which delivers a transport failure inside the result rather than
 * as an error signal, leaving status and body handling to whoever maps the CallResult. The three
 * suspend functions return a Retrofit Response, so a non-2xx reply comes back as a value instead
 * of throwing.
 */
package cz.ixlatia.api

import io.reactivex.Single
import cz.ixlatia.api.dto.request.filter.FilterLockChangeRequestDto
import cz.ixlatia.api.dto.response.category.CategoryBaseDto
import cz.ixlatia.api.dto.response.category.CategoryProductIdsDto
import cz.ixlatia.api.dto.response.category.CategoryStructureDto
import cz.ixlatia.api.dto.response.category.SortDto
import cz.ixlatia.api.dto.response.category.SubcategoriesDto
import cz.ixlatia.api.dto.response.category.components.CategoryTeaserDto
import cz.ixlatia.api.dto.response.category.components.FilterDto
import cz.ixlatia.api.dto.response.category.components.FilterNumberOfResultsDto
import cz.ixlatia.api.dto.response.category.components.InfoBoxDto
import cz.ixlatia.api.dto.response.category.components.LastMinuteHeaderDto
import cz.ixlatia.api.dto.response.category.components.LockedFilterResponse
import cz.ixlatia.api.dto.response.category.components.SellerEntryPopUpDto
import cz.ixlatia.api.dto.response.category.components.SellerFooterDto
import cz.ixlatia.api.dto.response.category.components.SellerHeaderDto
import cz.ixlatia.api.dto.response.category.components.SortingDto
import cz.ixlatia.api.dto.response.homepage.components.MessageBoxDataDto
import cz.ixlatia.api.dto.response.homepage.components.PromotionBannersWrapperDto
import retrofit2.adapter.rxjava2.Result as CallResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Sonar rule S1192 reports repeated string literals, and every endpoint here repeats the
 * /api/{apiVersion} prefix and parameter names such as "type".
 */
@Suppress("java:S1192")
interface CachedCategoryApi {

    /**
     * Retrofit fills {categoryId} from a nullable Long but refuses a null path value, so with no
     * id the request fails before it is sent; the same holds for every other nullable categoryId
     * or parentId path parameter below.
     */
    @GET("/api/{apiVersion}/categories/{type}/{categoryId}/components/subcategory-filters")
    fun getSubcategoryFilters(@Path("apiVersion") apiVersion: String, @Path("type") type: String, @Path(value = "categoryId") categoryId: Long?) : Single<CallResult<FilterDto>>

    /**
     * The sales category is fixed in the path instead of a {type} segment; as a suspend call
     * returning Response, an HTTP error status does not throw, and the caller must check
     * isSuccessful.
     */
    @GET("/api/{apiVersion}/categories/sales/components/message-box")
    suspend fun getSalesMessageBox(@Path("apiVersion") apiVersion: String) : Response<MessageBoxDataDto>

    /**
     * Retrofit repeats a List query once per element, so filters ["a", "b"] becomes
     * ?filter=a&filter=b, and an empty list adds no filter parameter at all, counting over the
     * whole type.
     */
    @GET("/api/{apiVersion}/categories/{type}/products/count")
    fun countProducts(@Path("apiVersion") apiVersion: String, @Path("type") type: String, @Query("filter") filters: List<String>) : Single<CallResult<FilterNumberOfResultsDto>>

    @GET("/api/{apiVersion}/categories/sales/components/banners")
    suspend fun getSalesBanners(@Path("apiVersion") apiVersion: String) : Response<PromotionBannersWrapperDto>

    /**
     * Returns the same type as getPriorityCategoryStructure, but names one category through the
     * path instead of a query parameter.
     */
    @GET("/api/{apiVersion}/categories/{type}/{categoryId}/structure")
    fun getCategoryStructure(@Path("apiVersion") apiVersion: String, @Path("type") type: String, @Path(value = "categoryId") categoryId: Long?) : Single<CallResult<CategoryStructureDto>>

    /**
     * Combines a parent path segment with the repeated filter query described for countProducts;
     * getSubcategoriesByType is the same request without the parent segment.
     */
    @GET("/api/{apiVersion}/categories/{type}/{parentId}/subcategories")
    fun getSubcategories(@Path("apiVersion") apiVersion: String,
                         @Path("type") type: String,
                         @Path(value = "parentId") parentId: Long?,
                         @Query("filter") filters: List<String>) : Single<CallResult<SubcategoriesDto>>
    /**
     * Type-wide sorting options; getSortingForCategory asks for the same component under a single
     * category.
     */
    @GET("/api/{apiVersion}/categories/{type}/components/sorting")
    fun getSorting(@Path("apiVersion") apiVersion: String, @Path("type") type: String) : Single<CallResult<SortingDto>>

    /**
     * A null priorityCategoryId is left out of the query string, so the request then becomes plain
     * /categories/{type}/structure with no parameter.
     */
    @GET("/api/{apiVersion}/categories/{type}/structure")
    fun getPriorityCategoryStructure(@Path("apiVersion") apiVersion: String,
                                     @Path("type") type: String,
                                     @Query("priorityCategoryId") priorityCategoryId: Long?) : Single<CallResult<CategoryStructureDto>>

    /**
     * Category-scoped seller entry popup; getSellerEntryPopupForType requests the same component
     * for the whole type.
     */
    @GET("/api/{apiVersion}/categories/{type}/{categoryId}/components/seller-entry-popup")
    fun getSellerEntryPopup(@Path("apiVersion") apiVersion: String,
                            @Path("type") type: String,
                            @Path(value = "categoryId") categoryId: Long?) : Single<CallResult<SellerEntryPopUpDto>>

    /**
     * Shares its last segments with getSellerHeaderForCategory, which inserts the category id
     * before /components.
     */
    @GET("/api/{apiVersion}/categories/{type}/components/seller-header")
    fun getSellerHeader(@Path("apiVersion") apiVersion: String, @Path("type") type: String) : Single<CallResult<SellerHeaderDto>>

    /**
     * A null page is dropped from the query while size is always sent; sort is turned into text by
     * Retrofit's string conversion, which is toString unless a converter factory supplies another.
     */
    @GET("/api/{apiVersion}/categories/{type}/products")
    fun getCategoryProducts(@Path("apiVersion") apiVersion: String,
                            @Path("type") type: String,
                            @Query("page") page: Int?,
                            @Query("size") size: Int,
                            @Query("sort") sort: SortDto,
                            @Query("filter") filters: List<String>) : Single<CallResult<CategoryProductIdsDto>>
    @GET("/api/{apiVersion}/categories/{type}")
    fun getCategory(@Path("apiVersion") apiVersion: String, @Path("type") type: String) : Single<CallResult<CategoryBaseDto>>

    /**
     * Here type is a query parameter rather than a path segment, and each id in categoryIds
     * becomes its own categories= entry; an empty list sends only type.
     */
    @GET("/api/{apiVersion}/categories")
    fun getCategories(@Path("apiVersion") apiVersion: String,
                      @Query("type") type: String,
                      @Query("categories") categoryIds: List<Long>) : Single<CallResult<List<CategoryBaseDto>>>

    /**
     * Retrofit binds parameters by annotation, not by position, so categoryId listed before type
     * still fills {categoryId}; paging, sort and filters behave as in getCategoryProducts.
     */
    @GET("/api/{apiVersion}/categories/{type}/{categoryId}/products")
    fun getCategoryProductsByCategory(@Path("apiVersion") apiVersion: String,
                                      @Path(value = "categoryId") categoryId: Long?,
                                      @Path("type") type: String,
                                      @Query("page") page: Int?,
                                      @Query("size") size: Int,
                                      @Query("sort") sort: SortDto,
                                      @Query("filter") filters: List<String>) : Single<CallResult<CategoryProductIdsDto>>

    @GET("/api/{apiVersion}/categories/{type}/{categoryId}/components/infobox")
    fun getInfoBox(@Path("apiVersion") apiVersion: String,
                   @Path("type") type: String,
                   @Path(value = "categoryId") categoryId: Long?) : Single<CallResult<InfoBoxDto>>

    @GET("/api/{apiVersion}/categories/{type}/{categoryId}/components/last-minute-header")
    fun getLastMinuteHeader(@Path("apiVersion") apiVersion: String,
                            @Path("type") type: String,
                            @Path(value = "categoryId") categoryId: Long?) : Single<CallResult<LastMinuteHeaderDto>>

    @GET("/api/{apiVersion}/categories/{type}/{categoryId}/components/seller-header")
    fun getSellerHeaderForCategory(@Path("apiVersion") apiVersion: String,
                                   @Path("type") type: String,
                                   @Path(value = "categoryId") categoryId: Long?) : Single<CallResult<SellerHeaderDto>>

    @GET("/api/{apiVersion}/categories/{type}/components/filters")
    fun getFilters(@Path("apiVersion") apiVersion: String, @Path("type") type: String) : Single<CallResult<FilterDto>>

    /**
     * Unlike the other category-scoped component calls here, categoryId is a non-null Long, so a
     * missing id is caught at compile time rather than when the request is built.
     */
    @GET("/api/{apiVersion}/categories/{type}/{categoryId}/components/filters")
    fun getCategoryFilters(@Path("apiVersion") apiVersion: String,
                           @Path("type") type: String,
                           @Path(value = "categoryId") categoryId: Long) : Single<CallResult<FilterDto>>

    @GET("/api/{apiVersion}/categories/{type}/{categoryId}/components/seller-footers")
    fun getSellerFooters(@Path("apiVersion") apiVersion: String,
                         @Path("type") type: String,
                         @Path(value = "categoryId") categoryId: Long?) : Single<CallResult<SellerFooterDto>>

    /**
     * Type-wide counterpart of getLastMinuteHeader, with the same response type.
     */
    @GET("/api/{apiVersion}/categories/{type}/components/last-minute-header")
    fun getLastMinuteHeaderForType(@Path("apiVersion") apiVersion: String,
                                 @Path("type") type: String) : Single<CallResult<LastMinuteHeaderDto>>

    @GET("/api/{apiVersion}/categories/{type}/{categoryId}/components/sorting")
    fun getSortingForCategory(@Path("apiVersion") apiVersion: String,
                              @Path("type") type: String,
                              @Path(value = "categoryId") categoryId: Long?) : Single<CallResult<SortingDto>>

    @GET("/api/{apiVersion}/categories/{type}/subcategories")
    fun getSubcategoriesByType(@Path("apiVersion") apiVersion: String,
                               @Path(value = "type") type: String,
                               @Query("filter") filters: List<String>) : Single<CallResult<SubcategoriesDto>>

    @GET("/api/{apiVersion}/categories/{type}/{categoryId}")
    fun getCategoryById(@Path("apiVersion") apiVersion: String,
                        @Path(value = "type") type: String,
                        @Path(value = "categoryId") categoryId: Long?) : Single<CallResult<CategoryBaseDto>>

    @GET("/api/{apiVersion}/categories/{type}/{categoryId}/components/theme")
    fun getCategoryTheme(@Path("apiVersion") apiVersion: String,
                        @Path(value = "type") type: String,
                        @Path(value = "categoryId") categoryId: Long?) : Single<CallResult<CategoryTeaserDto>>

    @GET("/api/{apiVersion}/categories/{type}/components/seller-footers")
    fun getSellerFootersForType(@Path("apiVersion") apiVersion: String, @Path(value = "type") type: String) : Single<CallResult<SellerFooterDto>>

    /**
     * The category type is fixed to normal in the path, and the result uses the same wrapper type
     * as getSalesBanners.
     */
    @GET("/api/{apiVersion}/categories/normal/{categoryId}/components/banners")
    suspend fun getNormalCategoryBanners(@Path("apiVersion") apiVersion: String,
                              @Path(value = "categoryId") categoryId: Long?): Response<PromotionBannersWrapperDto>

    /**
     * The only POST in this interface; the request object is serialized as the body by the
     * configured converter, and Unit as body type means Retrofit discards any response body, so
     * the CallResult carries only status and headers.
     */
    @POST("/api/{apiVersion}/filters/filter-lock")
    fun updateFilterLock(@Path("apiVersion") apiVersion: String, @Body request: FilterLockChangeRequestDto) : Single<CallResult<Unit>>

    @GET("/api/{apiVersion}/categories/{type}/components/seller-entry-popup")
    fun getSellerEntryPopupForType(@Path("apiVersion") apiVersion: String,
                                   @Path(value = "type") type: String) : Single<CallResult<SellerEntryPopUpDto>>

    /**
     * Like countProducts but scoped to one category, which must be given here as a non-null Long.
     */
    @GET("/api/{apiVersion}/categories/{type}/{categoryId}/products/count")
    fun countCategoryProducts(@Path("apiVersion") apiVersion: String,
                              @Path("type") type: String,
                              @Path(value = "categoryId") categoryId: Long,
                              @Query("filter") filters: List<String>) : Single<CallResult<FilterNumberOfResultsDto>>

    /**
     * Same path as updateFilterLock, read with GET; here categoryId travels as a query parameter
     * and is omitted when null.
     */
    @GET("/api/{apiVersion}/filters/filter-lock")
    fun getLockedFilters(@Path("apiVersion") apiVersion: String,
                         @Query("categoryId") categoryId: Long?) : Single<CallResult<LockedFilterResponse>>

}
