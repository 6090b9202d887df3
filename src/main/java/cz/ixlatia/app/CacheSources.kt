/*
 * Turns a domain cache-source interface into a new concrete cache and records every cache made
 * this way in CacheRegistry.caches. The reified create extension passes T's class to
 * newCacheSource and casts the result back to T. For example, create<PriceCacheSource>() yields a
 * new PriceCacheImpl typed as PriceCacheSource and adds one more entry to the registry.
 */
package cz.ixlatia.app

import cz.ixlatia.app.data.source.HomepageCache
import cz.ixlatia.cache.CacheProvider
import cz.ixlatia.domain.source.CatComponentsCacheSource
import cz.ixlatia.domain.source.CategoryProductIdsCacheSource
import cz.ixlatia.domain.source.CategoryStructureCacheSource
import cz.ixlatia.domain.source.CompanyCacheSource
import cz.ixlatia.domain.source.CompositionCacheSource
import cz.ixlatia.domain.source.FilterCategoryResultsCacheSource
import cz.ixlatia.domain.source.HomepageCacheSource
import cz.ixlatia.domain.source.PriceCacheSource
import cz.ixlatia.domain.source.ProductCacheSource
import cz.ixlatia.domain.source.ProductHierarchyCacheSource
import cz.ixlatia.domain.source.SameBrandProductsCacheSource
import cz.ixlatia.domain.source.SearchCategoryCacheSource
import cz.ixlatia.domain.source.SimilarProductsCacheSource
import cz.ixlatia.domain.source.StockCacheSource
import cz.ixlatia.domain.source.SubcategoriesCacheSource
import cz.ixlatia.domain.source.TopNavigationCacheSource
import cz.ixlatia.domain.source.UpsellCacheSource
import cz.ixlatia.framework.sources.AbstractCache
import cz.ixlatia.framework.sources.CacheRegistry
import cz.ixlatia.framework.sources.CatComponentsCache
import cz.ixlatia.framework.sources.CategoryProductIdsCacheSourceImpl
import cz.ixlatia.framework.sources.CategoryStructureCacheSourceImpl
import cz.ixlatia.framework.sources.CompanyCacheSourceImpl
import cz.ixlatia.framework.sources.CompositionCache
import cz.ixlatia.framework.sources.FilterCategoryResultsCacheImpl
import cz.ixlatia.framework.sources.HierarchyCache
import cz.ixlatia.framework.sources.PriceCacheImpl
import cz.ixlatia.framework.sources.ProductCache
import cz.ixlatia.framework.sources.SameBrandProductsCache
import cz.ixlatia.framework.sources.SearchCategoryCacheSourceImpl
import cz.ixlatia.framework.sources.SimilarProductsCacheSourceImpl
import cz.ixlatia.framework.sources.StockCacheSourceImpl
import cz.ixlatia.framework.sources.SubcategoriesCache
import cz.ixlatia.framework.sources.TopNavigationCache
import cz.ixlatia.framework.sources.UpsellCache

/** The cache source of type [T]: a new cache, registered with the [CacheRegistry]. */
inline fun <reified T> CacheProvider.Factory.create(): T = newCacheSource(T::class.java) as T

/**
 * Matches the exact Class object, so only the listed interface classes hit a branch, and a
 * concrete class such as ProductCache::class.java falls to the error. Each call builds a new cache
 * and appends it, so asking twice for one type gives two registered caches. A failed lookup throws
 * before also runs and registers nothing.
 */
fun newCacheSource(type: Class<*>): AbstractCache<*, *> = when (type) {
    // Each interface class appears once, so at most one branch matches and their order carries no
    // meaning.
    ProductCacheSource::class.java -> ProductCache()
    StockCacheSource::class.java -> StockCacheSourceImpl()
    PriceCacheSource::class.java -> PriceCacheImpl()
    CompositionCacheSource::class.java -> CompositionCache()
    ProductHierarchyCacheSource::class.java -> HierarchyCache()
    SimilarProductsCacheSource::class.java -> SimilarProductsCacheSourceImpl()
    SameBrandProductsCacheSource::class.java -> SameBrandProductsCache()
    UpsellCacheSource::class.java -> UpsellCache()
    CompanyCacheSource::class.java -> CompanyCacheSourceImpl()
    SubcategoriesCacheSource::class.java -> SubcategoriesCache()
    CategoryProductIdsCacheSource::class.java -> CategoryProductIdsCacheSourceImpl()
    CategoryStructureCacheSource::class.java -> CategoryStructureCacheSourceImpl()
    CatComponentsCacheSource::class.java -> CatComponentsCache()
    FilterCategoryResultsCacheSource::class.java -> FilterCategoryResultsCacheImpl()
    HomepageCacheSource::class.java -> HomepageCache()
    TopNavigationCacheSource::class.java -> TopNavigationCache()
    SearchCategoryCacheSource::class.java -> SearchCategoryCacheSourceImpl()
    else -> throw IllegalArgumentException("no cache source $type")
}.also { CacheRegistry.caches.add(it) }
