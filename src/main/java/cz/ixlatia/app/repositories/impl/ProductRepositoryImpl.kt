/*
 * Serves product data as RxJava streams, and favourites and availability as coroutine responses.
 * Five kinds of data (base, similar, description, same-brand, hierarchy) share one mergeSources
 * pattern and turn any stream error into a final Error resource. Leaflet, countries and flag only
 * read the cache, while delivery info, user data and the watchdog go straight to the remote
 * source. The fire-and-forget loads for bases and active bundles subscribe into one
 * CompositeDisposable, and active bundles reach readers through a BehaviorSubject. A favourite
 * toggle reads the user database, calls the server and then stores the server's list.
 */
package cz.ixlatia.app.repositories.impl

import app.checkout.model.Favorite
import cz.ixlatia.api.dto.response.user.ProductFavoriteDto
import cz.ixlatia.app.user.FavoriteToggleMapper
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.common.toOptional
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
import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.domain.repository.mergeSources
import cz.ixlatia.domain.source.ProductCacheSource
import cz.ixlatia.domain.source.ProductHierarchyCacheSource
import cz.ixlatia.domain.source.ProductHierarchyRemoteSource
import cz.ixlatia.domain.source.ProductRemoteSource
import cz.ixlatia.domain.source.SameBrandProductsCacheSource
import cz.ixlatia.domain.source.SameBrandProductsRemoteSource
import cz.ixlatia.domain.source.SimilarProductsCacheSource
import cz.ixlatia.domain.source.SimilarProductsRemoteSource
import cz.ixlatia.framework.networkResultToResponse
import cz.ixlatia.framework.resultToResource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import network.result.NetworkResult

/**
 * Products: each kind of product data is read from its cache and loaded from its remote source
 * when the cache holds none or an error (the load marks the entry Processing first, and stores its
 * result or error). Favourites are the user database's, toggled on the server.
 */
class ProductRepositoryImpl(
    val productCache: ProductCacheSource,
    val productRemoteSource: ProductRemoteSource,
    val hierarchyCache: ProductHierarchyCacheSource,
    val hierarchyRemoteSource: ProductHierarchyRemoteSource,
    val similarCache: SimilarProductsCacheSource,
    val similarRemoteSource: SimilarProductsRemoteSource,
    val sameBrandCache: SameBrandProductsCacheSource,
    val sameBrandRemoteSource: SameBrandProductsRemoteSource,
    val userRepository: UserRepository2
) : ProductRepository {

    /**
     * Holds the subscriptions of fetchProductBases and fetchActiveBundles. Those methods return
     * nothing, so their loads run without any caller holding them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Has no value until the first successful fetchActiveBundles. A subscriber that comes later
     * gets the latest list at once; an earlier one waits.
     */
    private val activeBundlesSubject = BehaviorSubject.create<MutableList<Long?>>()

    /**
     * LATEST keeps only the newest id list when a consumer lags, since each list replaces the one
     * before it.
     */
    override val activeBundles: Flowable<MutableList<Long?>>
        get() = activeBundlesSubject.toFlowable(BackpressureStrategy.LATEST).map { it }

    /**
     * Queried on the IO scheduler. Each emitted id list is copied into a mutable list of nullable
     * ids, as the interface's type needs.
     */
    override fun getFavoriteIds(limit: Int): Flowable<MutableList<Long?>?> =
        userRepository.database.getFavoriteIds(limit).subscribeOn(Schedulers.io()).map { ids -> ids.toMutableList<Long?>() }

    /**
     * Loads the bases the cache lacks (or holds as errors) in one request; the cache gets a result
     * for every missing id.
     */
    override fun fetchProductBases(vararg ids: Long) {
        // firstElement takes only the cache's current answer, so later cache writes don't restart
        // the fetch. UnavailableResultSelector picks the ids to load, and an empty pick ends
        // without a request. Otherwise ProductCacheUpdater gets Processing first and then the
        // converted result for those ids. doOnComplete runs also when nothing was requested.
        // Errors go to ThrowableLogger, not to the caller.
        disposables.add(
            productCache.getProductBases(ids.toList())
                .firstElement()
                .map<List<Long>> { @Suppress("UNCHECKED_CAST") (UnavailableResultSelector(it) as List<Long>) }
                .filter { it.isNotEmpty() }
                .flatMapObservable<Resource<Any>> { unavailable ->
                    @Suppress("UNCHECKED_CAST")
                    productRemoteSource.getProductBases(unavailable)
                        .map { resultToResource(it) as Resource<Any> }
                        .startWith(Resource.Processing())
                        .doOnNext(ProductCacheUpdater(this, unavailable))
                }
                .doOnComplete(ProductBasesFetchedLogger())
                .subscribe({}, ThrowableLogger)
        )
    }

    /**
     * A successful load replaces the ids that activeBundles emits; a failed one leaves them.
     */
    override fun fetchActiveBundles() {
        // Only Result.Success passes. A success with null content still counts and publishes an
        // empty list. Stream errors go to ThrowableLogger.
        disposables.add(
            productRemoteSource.fetchActiveBundles()
                .filter { it is Result.Success }
                .subscribe({ result ->
                    activeBundlesSubject.onNext(((result as Result.Success).content ?: emptyList()).toMutableList<Long?>())
                }, ThrowableLogger)
        )
    }

    /**
     * mergeSources gets, in order: the cache stream; when to load (no entry, or a cached Error);
     * the remote load with its subscribe hook; which resources count as success; what to store for
     * a thrown error; and what to store for a loaded resource. onErrorReturn turns any error left
     * in the stream into one final Error resource, so subscribers receive an item instead of an
     * error signal.
     */
    override fun getProductBase(productId: Long): Flowable<Resource<ProductBase?>?> = mergeSources(
        { productCache.getProductInfo(productId) },
        { it.isEmpty() || it.get() is Resource.Error },
        { productRemoteSource.getProductBase(productId).map { resultToResource(it) }.doOnSubscribe(ProductPriceCacheWriter(this, productId)) },
        { it is Resource.Success },
        { productCache.addToCache(productId, Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)) },
        { productCache.addToCache(productId, it) }
    ).map<Resource<ProductBase?>?> { it }.onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }

    /**
     * Reads the cache only and never starts a load. It shows whatever getProductBase or
     * fetchProductBases stored.
     */
    override fun getProductBaseCache(productId: Long): Flowable<Optional<Resource<ProductBase?>?>?> =
        productCache.getProductInfo(productId).map<Optional<Resource<ProductBase?>?>?> { Optional(it.get()) }

    /**
     * Same pattern as getProductBase, on the similar-products cache and remote source.
     */
    override fun getSimilarProducts(productId: Long): Flowable<Resource<SimilarProducts?>?> = mergeSources(
        { similarCache.getSimilarProducts(productId) },
        { it.isEmpty() || it.get() is Resource.Error },
        { similarRemoteSource.getSimilarProducts(productId).map { resultToResource(it) }.doOnSubscribe(ProductProcessingCacheAction(this, productId)) },
        { it is Resource.Success },
        { similarCache.addToCache(productId, Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)) },
        { similarCache.addToCache(productId, it) }
    ).map<Resource<SimilarProducts?>?> { it }.onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }

    /**
     * The description is its own entry in the product cache, written by addToCacheDescription and
     * kept apart from the base.
     */
    override fun getDescription(productId: Long): Flowable<Resource<Description?>?> = mergeSources(
        { productCache.getDescription(productId) },
        { it.isEmpty() || it.get() is Resource.Error },
        { productRemoteSource.getProductDescription(productId).map { resultToResource(it) }.doOnSubscribe(ProductDescriptionCacheWriter(this, productId)) },
        { it is Resource.Success },
        { productCache.addToCacheDescription(productId, Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)) },
        { productCache.addToCacheDescription(productId, it) }
    ).map<Resource<Description?>?> { it }.onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }

    /**
     * Same pattern on the same-brand cache and remote source.
     */
    override fun getSameBrandProducts(productId: Long): Flowable<Resource<SameBrandProducts?>?> = mergeSources(
        { sameBrandCache.getSameBrandProducts(productId) },
        { it.isEmpty() || it.get() is Resource.Error },
        { sameBrandRemoteSource.getSameBrandProducts(productId).map { resultToResource(it) }.doOnSubscribe(ProductStockCacheWriter(this, productId)) },
        { it is Resource.Success },
        { sameBrandCache.addToCache(productId, Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)) },
        { sameBrandCache.addToCache(productId, it) }
    ).map<Resource<SameBrandProducts?>?> { it }.onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }

    /**
     * Passed straight through: there is no cache for user data in this class.
     */
    override suspend fun getProductUserData(productId: Long): Response<ProductUserData?> =
        productRemoteSource.getUserDataForProduct(productId)

    /**
     * Not cached, so each subscription asks the remote source. LATEST drops all but the newest
     * result when the consumer lags.
     */
    override fun getDeliveryInfo(productId: Long): Flowable<Resource<Optional<DeliveryInfo?>?>?>? =
        productRemoteSource.getDeliveryInfo(productId)
            .map<Resource<Optional<DeliveryInfo?>?>?> { result -> resultToResource(result).map { Optional<DeliveryInfo?>(this) } }
            .toFlowable(BackpressureStrategy.LATEST)

    /**
     * Same pattern on the hierarchy cache and remote source.
     */
    override fun getPrimaryCategoryHierarchy(productId: Long): Flowable<Resource<ProductCategoryHierarchy?>?> = mergeSources(
        { hierarchyCache.getHierarchy(productId) },
        { it.isEmpty() || it.get() is Resource.Error },
        { hierarchyRemoteSource.getHierarchy(productId).map { resultToResource(it) }.doOnSubscribe(ProductCacheWriter(this, productId)) },
        { it is Resource.Success },
        { hierarchyCache.addToCache(productId, Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)) },
        { hierarchyCache.addToCache(productId, it) }
    ).map<Resource<ProductCategoryHierarchy?>?> { it }.onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }

    /**
     * Read from the cached product base: empty until the base has loaded.
     */
    override fun getPharmacyLeaflet(productId: Long): Flowable<Resource<Optional<Attachment?>?>?>? =
        productCache.getPharmacyLeaflet(productId).map { Resource.Success(Optional<Attachment?>(it.get())) }

    /**
     * Always a Success. A cached null list stays null instead of becoming an error, and no remote
     * load is started.
     */
    override fun getCountries(productId: Long): Flowable<Resource<MutableList<ProductCountry?>?>?> =
        productCache.getCountries(productId).map { Resource.Success(it.get()?.toMutableList<ProductCountry?>()) }

    /**
     * Like getCountries: the cached flag, null included, is wrapped in Success.
     */
    override fun getFlagCountryCode(productId: Long): Flowable<Resource<ProductFlag?>?> =
        productCache.getFlagCountryCode(productId).map { Resource.Success(it.get()) }

    /**
     * The cached sections when there are any, else those the server gives (kept for next time).
     */
    override suspend fun getAvailableInfo(productId: Long): Response<MutableList<AvailableInfo?>?> {
        // Read directly inside this suspend call.
        val cached = productCache.getAvailableInfo(productId)
        // An empty list counts as not cached. So an empty server answer is stored but requested
        // again next time, since it reads back as empty.
        if (cached.isNotEmpty()) {
            // Marked CACHE so callers can tell it apart from a server answer.
            return Response.Success(cached.toMutableList(), Response.ResponseSource.CACHE)
        }
        // Both branches rebuild the response because its type differs from this method's. The
        // error keeps its source, message and type.
        return when (val response = productRemoteSource.getAvailableInfo(productId)) {
            is Response.Success -> {
                // Stored before returning, so the next call is served from the cache.
                productCache.addToCacheAvailableInfo(productId, response.data)
                // Keeps whichever source the remote response reported.
                Response.Success(response.data.toMutableList<AvailableInfo?>(), response.source)
            }
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    /**
     * Adds the product to the favourites when the user database doesn't hold it, else removes it;
     * the favourites the server answers with replace the stored ones. Success carries whether the
     * product is a favourite now.
     */
    override fun toggleFavoriteProduct(productId: Long): Observable<Response<Boolean?>?> =
        userRepository.database.isFavorite(productId).subscribeOn(Schedulers.io()).first(false).toObservable()
            .flatMap { isFavorite ->
                @Suppress("UNCHECKED_CAST")
                (FavoriteToggleMapper(userRepository, productId).apply(!isFavorite) as Observable<NetworkResult<ProductFavoriteDto>>)
                    .flatMap { result -> saveFavorites(result.networkResultToResponse()) }
                    .map<Response<Boolean?>?> { response ->
                        when (response) {
                            is Response.Success -> Response.Success(!isFavorite, response.source)
                            is Response.Error -> Response.Error(response.source, response.message, response.type)
                        }
                    }
            }

    /**
     * Toggles the products one after another; the answer is the first failure, else the last
     * success.
     */
    override fun batchFavoritesToggle(productIds: List<Long>): Observable<Response<Boolean?>?> =
        Observable.fromIterable(productIds)
            .concatMap { toggleFavoriteProduct(it) }
            .toList()
            .map<Response<Boolean?>?> { responses ->
                responses.firstOrNull { it is Response.Error } ?: responses.lastOrNull() ?: Response.Success(true)
            }
            .toObservable()

    /**
     * Passed straight to the remote source; this class keeps no watchdog state.
     */
    override suspend fun toggleWatchdog(productId: Long): Response<Unit?> =
        productRemoteSource.toggleWatchdog(productId)

    /**
     * Only the remote source's user-data cache is invalidated; the product caches in this class
     * keep their entries.
     */
    override fun invalidateProductUserDataCache() {
        productRemoteSource.invalidateProductsUserDataCache()
    }

    /**
     * Stores the favourites that a toggle's successful answer carried, then passes that same
     * response on.
     */
    private fun saveFavorites(response: Response<ProductFavoriteDto>): Observable<Response<ProductFavoriteDto>> {
        // A failure, or a success without a favourites list, is passed on unchanged and writes
        // nothing.
        val favorites = (response as? Response.Success)?.data?.favorites ?: return Observable.just(response)
        // Uses the first user id the repository emits, or -1 when none comes. Entries without a
        // product id are dropped. Each kept entry becomes a Favorite carrying the dto's
        // popularity.
        return userRepository.observeUsers().subscribeOn(Schedulers.io()).first(-1L).toObservable().map { userId ->
            userRepository.database.saveFavorites(
                favorites.mapNotNull { dto -> dto.productId?.id?.let { Favorite(it, userId, dto.popularity) } }
            )
            // Whatever saveFavorites returns is ignored; the incoming response is what goes on.
            response
        }
    }
}
