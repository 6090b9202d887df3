/*
 * Caches product data per product id and streams most reads as Flowable, with single-item lookups
 * wrapped in Optional. Base records, descriptions and availability info have write methods; the
 * flag country code, pharmacy leaflet and countries are only read here.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.MultiResult
import cz.ixlatia.domain.model.product.Attachment
import cz.ixlatia.domain.model.product.AvailableInfo
import cz.ixlatia.domain.model.product.Description
import cz.ixlatia.domain.model.product.ProductBase
import cz.ixlatia.domain.model.product.ProductCountry
import cz.ixlatia.domain.model.product.ProductFlag
import io.reactivex.Flowable

interface ProductCacheSource {

    /**
     * Batch read; results come back as a MultiResult whose keys are product ids.
     */
    fun getProductBases(productIds: List<Long>): Flowable<MultiResult<Long, ProductBase>>

    fun getDescription(productId: Long): Flowable<Optional<Resource<Description>>>

    fun getProductInfo(productId: Long): Flowable<Optional<Resource<ProductBase>>>

    fun addToCache(productId: Long, item: Resource<ProductBase>)

    fun addToCacheDescription(productId: Long, item: Resource<Description>)

    fun addToCacheMap(items: Map<Long, Resource<ProductBase>>)

    /**
     * The only suspend member; it returns a plain list rather than a Flowable of Optional.
     */
    suspend fun getAvailableInfo(productId: Long): List<AvailableInfo>

    fun addToCacheAvailableInfo(id: Long, availableInfo: List<AvailableInfo>)

    /**
     * Optional wraps the flag directly, with no Resource layer, unlike getDescription and
     * getProductInfo.
     */
    fun getFlagCountryCode(productId: Long): Flowable<Optional<ProductFlag>>

    fun getPharmacyLeaflet(productId: Long): Flowable<Optional<Attachment>>

    fun getCountries(productId: Long): Flowable<Optional<List<ProductCountry>>>
}
