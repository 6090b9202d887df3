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
import reactive.Flow

interface ProductCacheSource {

    fun getProductBases(productIds: List<Long>): Flow<MultiResult<Long, ProductBase>>

    fun getDescription(productId: Long): Flow<Optional<Resource<Description>>>

    /**
     * Reads the same Resource<ProductBase> type that addToCache and addToCacheMap store.
     */
    fun getProductInfo(productId: Long): Flow<Optional<Resource<ProductBase>>>

    fun addToCache(productId: Long, item: Resource<ProductBase>)

    /**
     * Descriptions go through their own add method, separate from ProductBase entries.
     */
    fun addToCacheDescription(productId: Long, item: Resource<Description>)

    fun addToCacheMap(items: Map<Long, Resource<ProductBase>>)

    /**
     * The only suspend member; it returns a plain list rather than a Flow of Optional.
     */
    suspend fun getAvailableInfo(productId: Long): List<AvailableInfo>

    fun addToCacheAvailableInfo(id: Long, availableInfo: List<AvailableInfo>)

    fun getFlagCountryCode(productId: Long): Flow<Optional<ProductFlag>>

    fun getPharmacyLeaflet(productId: Long): Flow<Optional<Attachment>>

    fun getCountries(productId: Long): Flow<Optional<List<ProductCountry>>>
}
