/*
 * Keeps product data in three stores: this class's own AbstractCache for product bases, a second
 * AbstractCache for descriptions, and a ConcurrentHashMap for available sections. Writers wrap
 * each product id in a CacheKey, and readers build the same key. Readers turn each snapshot that a
 * cache publishes on entriesSubject into a Flowable item. The flag, leaflet and country readers
 * all start from getProductInfo and pass its Resource to a mapper object.
 */
package cz.ixlatia.framework.sources

import cache.CacheKey
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.MultiResult
import cz.ixlatia.domain.model.product.Attachment
import cz.ixlatia.domain.model.product.AvailableInfo
import cz.ixlatia.domain.model.product.Description
import cz.ixlatia.domain.model.product.ProductBase
import cz.ixlatia.domain.model.product.ProductCountry
import cz.ixlatia.domain.model.product.ProductFlag
import cz.ixlatia.domain.source.ProductCacheSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.minutes

/**
 * Product bases keyed by product id, for 15 minutes; descriptions in a cache of their own with the
 * same lifetime, and each product's available sections. The country, flag and leaflet readers
 * take their values from a cached successful base.
 */
class ProductCache : AbstractCache<Resource<ProductBase>, CacheKey>(15.minutes.inWholeMilliseconds), ProductCacheSource {

    /**
     * Kept apart from the bases: getDescription reads this cache's entriesSubject, not the class's
     * own.
     */
    private val descriptions = AbstractCache<Resource<Description>, CacheKey>(15.minutes.inWholeMilliseconds)

    /**
     * No expiry applies here. An entry stays until the next addToCacheAvailableInfo for the same
     * id replaces its list.
     */
    private val availableInfos = ConcurrentHashMap<Long, List<AvailableInfo>>()

    /**
     * The readers build CacheKey(productId) the same way, so they find an entry only under the
     * same id.
     */
    override fun addToCache(productId: Long, item: Resource<ProductBase>) = put(CacheKey(productId), item)

    /**
     * Converts the whole map to CacheKey keys first, so it reaches putAll in one call. A Map's ids
     * are already distinct, so the conversion drops no entry.
     */
    override fun addToCacheMap(items: Map<Long, Resource<ProductBase>>) =
        putAll(items.map { CacheKey(it.key) to it.value }.toMap())

    override fun addToCacheDescription(productId: Long, item: Resource<Description>) =
        descriptions.put(CacheKey(productId), item)

    override fun addToCacheAvailableInfo(id: Long, availableInfo: List<AvailableInfo>) {
        availableInfos[id] = availableInfo
    }

    /**
     * An id with no entry maps to null, which MultiResult lists as unavailable.
     */
    override fun getProductBases(productIds: List<Long>): Flowable<MultiResult<Long, ProductBase>> =
        entriesSubject.toFlowable(BackpressureStrategy.LATEST)
            .map { cache -> MultiResult(productIds.associateWith { id -> cache.get(CacheKey(id)) }) }

    /**
     * distinctUntilChanged drops an item equal to the previous one. Subscribers hear again only
     * when this product's Optional differs from the last by equals.
     */
    override fun getProductInfo(productId: Long): Flowable<Optional<Resource<ProductBase>>> =
        entriesSubject.toFlowable(BackpressureStrategy.LATEST)
            .map { cache -> cache.get(CacheKey(productId)).toOptional() }
            .distinctUntilChanged()

    /**
     * Same path as getProductInfo, but over the descriptions cache's snapshots.
     */
    override fun getDescription(productId: Long): Flowable<Optional<Resource<Description>>> =
        descriptions.entriesSubject.toFlowable(BackpressureStrategy.LATEST)
            .map { cache -> cache.get(CacheKey(productId)).toOptional() }
            .distinctUntilChanged()

    /**
     * Empty when nothing is cached for the product.
     */
    override suspend fun getAvailableInfo(productId: Long): List<AvailableInfo> =
        availableInfos[productId] ?: emptyList()

    /**
     * An absent entry yields an empty Optional without calling ProductFlagMapper. Otherwise the
     * mapper's result is wrapped, once for each item getProductInfo emits.
     */
    override fun getFlagCountryCode(productId: Long): Flowable<Optional<ProductFlag>> =
        getProductInfo(productId).map { entry -> entry.get()?.let(ProductFlagMapper).toOptional() }

    /**
     * Same path as getFlagCountryCode, with PharmacyLeafletFinder applied to the Resource.
     */
    override fun getPharmacyLeaflet(productId: Long): Flowable<Optional<Attachment>> =
        getProductInfo(productId).map { entry -> entry.get()?.let(PharmacyLeafletFinder).toOptional() }

    /**
     * Same path again, with ProductCountriesExtractor giving the list.
     */
    override fun getCountries(productId: Long): Flowable<Optional<List<ProductCountry>>> =
        getProductInfo(productId).map { entry -> entry.get()?.let(ProductCountriesExtractor).toOptional() }
}
