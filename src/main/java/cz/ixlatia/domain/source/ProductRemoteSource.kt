/*
 * Declares remote calls for product data: base records singly or in batch, descriptions, primary
 * category hierarchy, delivery info, active bundle ids, watchdog toggling, per-user product data
 * and availability. Catalogue reads return Observable of Result, while the watchdog, user-data and
 * availability calls are suspend functions returning Response. invalidateProductsUserDataCache is
 * the only member that returns nothing.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.AvailableInfo
import cz.ixlatia.domain.model.product.DeliveryInfo
import cz.ixlatia.domain.model.product.Description
import cz.ixlatia.domain.model.product.ProductBase
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy
import cz.ixlatia.domain.model.product.ProductUserData
import io.reactivex.Observable

interface ProductRemoteSource {

    fun getProductBase(productId: Long): Observable<Result<ProductBase>>

    fun getProductBases(productIds: List<Long>): Observable<Result<List<ProductBase>>>

    fun getProductDescription(productId: Long): Observable<Result<Description>>

    fun getPrimaryCategoryHierarchy(productId: Long): Observable<Result<ProductCategoryHierarchy>>

    fun getDeliveryInfo(productId: Long): Observable<Result<DeliveryInfo>>

    /**
     * Yields bare ids rather than product records.
     */
    fun fetchActiveBundles(): Observable<Result<List<Long>>>

    suspend fun toggleWatchdog(productId: Long): Response<Unit>

    suspend fun getUserDataForProduct(productId: Long): Response<ProductUserData>

    suspend fun getUserDataForProducts(productIds: List<Long>): Response<List<ProductUserData>>

    fun invalidateProductsUserDataCache()

    suspend fun getAvailableInfo(productId: Long): Response<List<AvailableInfo>>
}
