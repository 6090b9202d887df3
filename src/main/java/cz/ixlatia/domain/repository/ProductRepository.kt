/*
 * Gives per-product data keyed by product id: base, description, similar and same-brand products,
 * user data, delivery, countries, flags and favorites. Most reads are Flowable streams of nullable
 * Resource, some are suspend calls returning Response, and favorite toggles return Observable
 * streams. fetchProductBases and fetchActiveBundles return nothing, while getProductBase and
 * activeBundles are the streams that carry data.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.product.Attachment
import cz.ixlatia.domain.model.product.AvailableInfo
import cz.ixlatia.domain.model.product.DeliveryInfo
import cz.ixlatia.domain.model.product.Description
import cz.ixlatia.domain.model.product.ProductBase
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy
import cz.ixlatia.domain.model.product.ProductCountry
import cz.ixlatia.domain.model.product.ProductFlag
import cz.ixlatia.domain.model.product.ProductUserData
import cz.ixlatia.domain.model.product.SameBrandProducts
import cz.ixlatia.domain.model.product.SimilarProducts
import io.reactivex.Flowable
import io.reactivex.Observable
import kotlin.Unit

interface ProductRepository {
    /**
     * Takes an Int limit; the list and each id in it may be null.
     */
    fun getFavoriteIds(limit: Int): Flowable<MutableList<Long?>?>
    fun fetchProductBases(vararg ids: Long)
    fun fetchActiveBundles()
    val activeBundles: Flowable<MutableList<Long?>>
    fun getProductBase(productId: Long): Flowable<Resource<ProductBase?>?>
    /**
     * Wraps the Resource in Optional, so the stream can emit an empty value without emitting null.
     */
    fun getProductBaseCache(productId: Long): Flowable<Optional<Resource<ProductBase?>?>?>
    fun getSimilarProducts(productId: Long): Flowable<Resource<SimilarProducts?>?>
    fun getDescription(productId: Long): Flowable<Resource<Description?>?>
    fun getSameBrandProducts(productId: Long): Flowable<Resource<SameBrandProducts?>?>
    suspend fun getProductUserData(productId: Long): Response<ProductUserData?>
    /**
     * The Flowable, the Resource, the Optional and the DeliveryInfo may each be null, so a caller
     * checks four levels.
     */
    fun getDeliveryInfo(productId: Long): Flowable<Resource<Optional<DeliveryInfo?>?>?>?

    fun getPrimaryCategoryHierarchy(productId: Long): Flowable<Resource<ProductCategoryHierarchy?>?>
    /**
     * Uses the same nesting as getDeliveryInfo, with an Attachment that may be null.
     */
    fun getPharmacyLeaflet(productId: Long): Flowable<Resource<Optional<Attachment?>?>?>?
    suspend fun getAvailableInfo(productId: Long): Response<MutableList<AvailableInfo?>?>
    fun getCountries(productId: Long): Flowable<Resource<MutableList<ProductCountry?>?>?>
    fun getFlagCountryCode(productId: Long): Flowable<Resource<ProductFlag?>?>
    fun toggleFavoriteProduct(productId: Long): Observable<Response<Boolean?>?>
    /**
     * Takes a list of ids instead of one, and, like toggleFavoriteProduct, emits a nullable
     * Boolean inside a Response.
     */
    fun batchFavoritesToggle(productIds: List<Long>): Observable<Response<Boolean?>?>
    /**
     * Unlike the favorite toggles, this call suspends and returns a Response of Unit instead of an
     * Observable.
     */
    suspend fun toggleWatchdog(productId: Long): Response<Unit?>

    /**
     * Takes no product id.
     */
    fun invalidateProductUserDataCache()
}
