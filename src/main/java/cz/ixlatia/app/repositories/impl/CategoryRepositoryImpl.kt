/*
 * Serves category data by combining cache and remote sources. The Flowable methods read cache
 * entries and, when data is missing or an entry holds an Error, start a remote request whose
 * result is written back to the cache. Each of those streams starts with Processing, turns a
 * thrown error into Resource.Error and drops consecutive equal values. Subcategories resolve in
 * two stages: an id list first, then the bases for those ids. Banners, the message box and
 * shoppable data are coroutine flows over single remote calls, and the invalidate methods drop
 * stored state by type.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.CategoryBase
import cz.ixlatia.domain.model.category.CategoryProductIds
import cz.ixlatia.domain.model.category.CategoryStructure
import cz.ixlatia.domain.model.category.Impression
import cz.ixlatia.domain.model.category.Shoppable
import cz.ixlatia.domain.model.category.Subcategories
import cz.ixlatia.domain.repository.CategoryRepository
import cz.ixlatia.domain.repository.mergeSources
import cz.ixlatia.domain.source.CategoryBaseCacheSource
import cz.ixlatia.domain.source.CategoryProductIdsCacheSource
import cz.ixlatia.domain.source.CategoryProductIdsRemoteSource
import cz.ixlatia.domain.source.CategoryRemoteSource
import cz.ixlatia.domain.source.CategoryStructureCacheSource
import cz.ixlatia.domain.source.CategoryStructureRemoteSource
import cz.ixlatia.domain.source.MessageBoxRemoteSource
import cz.ixlatia.domain.source.PromotionBannersRemoteSource
import cz.ixlatia.domain.source.ShoppableSource
import cz.ixlatia.domain.source.SubcategoriesCacheSource
import cz.ixlatia.domain.source.SubcategoriesRemoteSource
import cz.ixlatia.framework.resultToResource
import filter.toDTO
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoryRepositoryImpl(
    val productIdsCacheSource: CategoryProductIdsCacheSource,
    private val productIdsRemoteSource: CategoryProductIdsRemoteSource,
    private val categoryRemoteSource: CategoryRemoteSource,
    val categoryBaseCacheSource: CategoryBaseCacheSource,
    private val subcategoriesCacheSource: SubcategoriesCacheSource,
    private val subcategoriesRemoteSource: SubcategoriesRemoteSource,
    val categoryStructureCacheSource: CategoryStructureCacheSource,
    private val categoryStructureRemoteSource: CategoryStructureRemoteSource,
    private val promotionBannersRemoteSource: PromotionBannersRemoteSource,
    private val messageBoxRemoteSource: MessageBoxRemoteSource,
    private val shoppableSource: ShoppableSource
) : CategoryRepository {

    /**
     * Holds the background remote subscriptions started by getCategoryBases and getSubcategoryIds;
     * they live here rather than in the returned stream, so disposing a caller's Flowable does not
     * cancel them.
     */
    private val disposables = CompositeDisposable()

    override suspend fun fetchImpressionIds(categoryId: Long, categoryType: String): Result<List<Impression>?> {
        // Requests the first page (offset 0, no size, default filters, RECOMMENDED sort) through
        // the suspending remote call without reading the cache first; the cache write below uses
        // the same filters, sort and null size.
        return when (val result = productIdsRemoteSource.getCategoryProductIdsKt(categoryType, categoryId, Sort.RECOMMENDED, 0, null, FilterSettings())) {
            is Result.Success -> {
                val data = result.content
                if (data != null) {
                    // The entry goes under the requested type and category id.
                    productIdsCacheSource.addToCache(categoryType, categoryId, FilterSettings(), Sort.RECOMMENDED, null, Resource.Success(data))
                }
                // Null content yields a Success with null impressions rather than a Failure.
                Result.Success(result.content?.impressions, result.source)
            }
            is Result.Failure -> {
                val data: CategoryProductIds? = result.content
                var impressions: List<Impression>? = null
                // A Failure can still carry content; it is cached as Resource.Success, so later
                // cache readers see the data without the failure reason, while this call returns
                // the impressions together with the reason and message.
                if (data != null) {
                    productIdsCacheSource.addToCache(categoryType, categoryId, FilterSettings(), Sort.RECOMMENDED, null, Resource.Success(data))
                    impressions = data.impressions
                }
                Result.Failure(result.reason, result.message, impressions)
            }
            is Result.Processing -> Result.Processing()
        }
    }

    /**
     * Cold flow: the remote call runs once per collection, not when the flow is built.
     */
    override fun getCategoryBanners(categoryId: Long) = flow {
        emit(promotionBannersRemoteSource.getCategoryBanners(categoryId))
    }

    /**
     * Hands mergeSources the cache read, a predicate asking for a remote load when the cached
     * Optional is empty or holds an Error, the remote call (which writes Processing to the cache
     * on subscribe), a check that only Success is a valid result, and writers for thrown errors
     * and results. The merged stream then emits Processing first, maps a thrown error to
     * Resource.Error, and suppresses consecutive equal values.
     */
    override fun getCategoryBase(type: String, categoryId: Long?): Flowable<Resource<CategoryBase?>> =
        mergeSources(
            loadFromCache = { categoryBaseCacheSource.getCategoryBase(type, categoryId) },
            shouldLoadFromRemote = { it.isEmpty() || it.get() is Resource.Error },
            loadFromRemote = {
                categoryRemoteSource.getCategoryBase(type, categoryId)
                    .map { resultToResource(it) }
                    .doOnSubscribe { categoryBaseCacheSource.addToCache(type, categoryId, Resource.Processing()) }
            },
            isValidResult = { it is Resource.Success },
            onError = { categoryBaseCacheSource.addToCache(type, categoryId, Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)) },
            saveToCache = { categoryBaseCacheSource.addToCache(type, categoryId, it) }
        ).map<Resource<CategoryBase?>> { it }.onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
            .let { it.startWith(cz.ixlatia.domain.common.Resource.Processing()) }
            .let { it.distinctUntilChanged() }


    /**
     * Emits Success with whatever getAvailableBases returns for each cache emission, so the list
     * can be partial while missing bases are fetched; the stream only advances when the cache
     * source emits.
     */
    override fun getCategoryBases(type: String, categoryIds: List<Long>): Flowable<Resource<List<CategoryBase>?>> =
        categoryBaseCacheSource.getCategoryBases(type, categoryIds)
            .doOnNext {
                // takeIf turns an empty list into null, so no request starts when getUnavailable
                // reports nothing.
                val unavailable = it.getUnavailable().takeIf { it.isNotEmpty() }
                if (unavailable != null) {
                    // The request asks for every id in categoryIds, not only the unavailable ones,
                    // and CategoryCacheUpdater receives the unavailable list. No flag guards this
                    // step, so each cache emission that still reports unavailable ids starts
                    // another request.
                    disposables.add(
                        categoryRemoteSource.getCategoriesBase(type, categoryIds)
                            .doOnNext { CategoryCacheUpdater(this, type, unavailable)(it as Result<Any>) }
                            .doOnError(ThrowableLogger)
                            .subscribe()
                    )
                }
            }
            .map { it.getAvailableBases() }
            .map { Resource.Success(it as List<CategoryBase>?) as Resource<List<CategoryBase>?> }
            .onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
            .let { it.startWith(cz.ixlatia.domain.common.Resource.Processing()) }
            .let { it.distinctUntilChanged() }

    /**
     * Same cache-then-remote flow as getCategoryBase. The cache read is keyed by offset as well as
     * size, while the remote request and both cache writes omit offset.
     */
    override fun getCategoryProductIds(type: String, categoryId: Long?, sort: Sort, offset: Int, size: Int?, filters: FilterSettings): Flowable<Resource<CategoryProductIds?>> =
        mergeSources(
            loadFromCache = { productIdsCacheSource.getCategoryProductIds(type, categoryId, filters, sort, offset, size) },
            shouldLoadFromRemote = { it.isEmpty() || it.get() is Resource.Error },
            loadFromRemote = {
                productIdsRemoteSource.getCategoryProductIds(type, categoryId, sort, size = size, filters = filters)
                    .map { resultToResource(it) }
                    .doOnSubscribe(ProcessingCacheWriter(this, filters, sort, size, categoryId, type))
            },
            isValidResult = { it is Resource.Success },
            onError = { productIdsCacheSource.addToCache(type, categoryId, filters, sort, size, Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)) },
            saveToCache = { productIdsCacheSource.addToCache(type, categoryId, filters, sort, size, it) }
        ).map<Resource<CategoryProductIds?>> { it }.onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
            .let { it.startWith(cz.ixlatia.domain.common.Resource.Processing()) }
            .let { it.distinctUntilChanged() }

    /**
     * Same flow as getCategoryBase, with type, categoryId and priorityCategoryId used together on
     * every read and write.
     */
    override fun getCategoryStructure(type: String, categoryId: Long?, priorityCategoryId: Long?): Flowable<Resource<CategoryStructure?>> =
        mergeSources(
            loadFromCache = { categoryStructureCacheSource.getCategoryStructure(type, categoryId, priorityCategoryId) },
            shouldLoadFromRemote = { it.isEmpty() || it.get() is Resource.Error },
            loadFromRemote = {
                categoryStructureRemoteSource.getCategoryStructure(type, categoryId, priorityCategoryId)
                    .map { resultToResource(it) }
                    .doOnSubscribe(PriorityCategoryCacheWriter(this, type, categoryId, priorityCategoryId))
            },
            isValidResult = { it is Resource.Success },
            onError = { categoryStructureCacheSource.addToCache(type, categoryId, priorityCategoryId, Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)) },
            saveToCache = { categoryStructureCacheSource.addToCache(type, categoryId, priorityCategoryId, it) }
        ).map<Resource<CategoryStructure?>> { it }.onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
            .let { it.startWith(cz.ixlatia.domain.common.Resource.Processing()) }
            .let { it.distinctUntilChanged() }


    /**
     * A getter, so each access builds a new cold flow and each collection makes one remote call.
     */
    override val messageBox get() = flow { emit(messageBoxRemoteSource.getMessageBox()) }

    /**
     * Same per-access cold flow as messageBox.
     */
    override val salesBanners get() = flow {
        emit(promotionBannersRemoteSource.getSalesBanners())
    }

    /**
     * Emits one Result per collection.
     */
    override fun getShoppable(categoryId: Long): Flow<Result<Shoppable>> = flow { emit(shoppableSource.getShoppable(categoryId)) }

    /**
     * switchMap drops the previous bases stream whenever a new id resource arrives, so only the
     * latest id list is followed. Bases are looked up with the type carried in the Subcategories
     * data, not the type argument.
     */
    override fun getSubcategories(type: String, categoryId: Long?, filters: FilterSettings): Flowable<Resource<List<CategoryBase>?>> =
        getSubcategoryIds(type, categoryId, filters).switchMap {
            // Success without data becomes an empty Success; Processing and Error keep their state
            // but carry an empty list, and Error keeps its source and message.
            when (it) {
                is Resource.Success -> it.data?.let { data -> getCategoryBases(data.type, data.subcategoryIds) }
                    ?: Flowable.just<Resource<List<CategoryBase>?>>(Resource.Success(emptyList()))
                is Resource.Processing -> Flowable.just<Resource<List<CategoryBase>?>>(Resource.Processing(emptyList()))
                is Resource.Error -> Flowable.just<Resource<List<CategoryBase>?>>(Resource.Error(it.source, it.message, emptyList()))
            }
        }.onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
            .let { it.startWith(cz.ixlatia.domain.common.Resource.Processing()) }
            .let { it.distinctUntilChanged() }

    /**
     * defer gives each subscriber its own requested flag, so one subscription's request does not
     * suppress another's.
     */
    override fun getSubcategoryIds(type: String, parentId: Long?, filters: FilterSettings): Flowable<Resource<Subcategories?>> =
        Flowable.defer<Resource<Subcategories?>> {
        var requested = false
        subcategoriesCacheSource.getSubcategoryIds(type, parentId, filters)
            .doOnNext {
                // Refetches only when the entry is empty, or is an Error and this subscription has
                // not requested it yet. A Processing entry does not start a second request.
                if (it.isEmpty() || (it.get() is Resource.Error && !requested)) {
                    // Set before the request starts so the Error it may write back does not start
                    // another: first emission empty, request made; result cached as Error; cache
                    // emits Error with requested true, so the Error passes to the subscriber.
                    requested = true
                    disposables.add(
                        subcategoriesRemoteSource.getSubcategories(type, parentId, filters.allFilters.map { it.toDTO() })
                            .doOnNext {
                                // Every remote result, success or not, goes into the cache and
                                // reaches the subscriber only through the cache stream.
                                subcategoriesCacheSource.addToCache(type, parentId, filters, resultToResource(it))
                            }
                            .doOnError(LoggingErrorHandler)
                            .subscribe()
                    )
                }
            }
            .map<Resource<Subcategories?>> { oData -> oData.peek { this } ?: Resource.Processing() }
            .onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
            .let { it.startWith(cz.ixlatia.domain.common.Resource.Processing()) }
            .let { it.distinctUntilChanged() }
        }

    /**
     * Clears product-id state in the remote source as well as the cache for this type; the two
     * invalidate methods below touch only their cache.
     */
    override fun invalidateProductsIdsCacheByType(type: String) {
        productIdsRemoteSource.invalidateProductByType(type)
        productIdsCacheSource.invalidateByType(type)
    }

    override fun invalidateCategoryStructureCacheByType(type: String) {
        categoryStructureCacheSource.invalidateByType(type)
    }

    override fun invalidateSubcategoryIdsCacheByType(type: String) {
        subcategoriesCacheSource.invalidateByType(type)
    }
}
