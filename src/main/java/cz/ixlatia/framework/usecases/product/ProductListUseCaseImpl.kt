/*
 * Exposes per-product streams built from cached base, price, stock, favorite and user-data
 * sources, and prefetches product data in batches. Observing a product list pushes its id into a
 * serialized subject on every upstream emission. A background subscription set up at construction
 * groups those ids and passes each batch to prefetchProducts. Cached streams are merged by a
 * ProductBasicCachedCombiner, mapped to list models with mature-only badges removed, and start
 * with a Processing resource. A separate Rx stream reduces the product base to its main category
 * id.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.BadgeType
import cz.ixlatia.domain.model.product.ProductBasic
import cz.ixlatia.domain.model.product.ProductList
import cz.ixlatia.domain.repository.PriceRepository
import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.domain.repository.StockRepository
import executors.AppExecutors
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import cz.ixlatia.domain.model.product.ProductBase
import cz.ixlatia.domain.model.product.ProductPricesData
import cz.ixlatia.domain.model.product.ProductStocksData
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class ProductListUseCaseImpl constructor(private val productDataAssembler: ProductDataAssembler, private val productRepository : ProductRepository, private val priceRepository : PriceRepository, private val stockRepository : StockRepository, private val productSyncer : ProductScopeHolder) :
    ProductDataSource {

    /**
     * Serialized so that onNext can be called from any collector's coroutine without concurrent
     * emissions reaching the buffer.
     */
    private val requestSubject = PublishSubject.create<Long>().toSerialized()

    init {

        // Requested product ids are collected in batches and prefetched together.
        val disposable = requestSubject.buffer(300L, TimeUnit.MILLISECONDS, 5)
            .filter { it.isNotEmpty() }
            .observeOn(Schedulers.from(AppExecutors.background))
            .doOnNext { prefetchProducts(it.toList()) }
            .doOnError { Timber.e(it) }
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .subscribe()
        CompositeDisposable().add(disposable)

    }

    /**
     * Wraps the cached product flow so that each collection maps values to list models and queues
     * prefetch requests.
     */
    private inner class ProductListDelayedFlow(private val upstream: Flow<Optional<Resource<ProductBasic?>>>, private val productId : Long) : Flow<Resource<ProductList?>> {
        override suspend fun collect(collector : FlowCollector<Resource<ProductList?>>) {
            upstream.collect(ProductListMapCollector(collector, productId))
        }

        private inner class ProductListMapCollector(private val downstream : FlowCollector<Resource<ProductList?>>, private val productId : Long) : FlowCollector<Optional<Resource<ProductBasic?>>> {
            override suspend fun emit(value : Optional<Resource<ProductBasic?>>) {
                value.isEmpty()
                // Every upstream emission, repeated ones included, queues this id for a batched
                // prefetch.
                requestSubject.onNext(productId)
                // When peek yields null, a Processing resource without data is emitted instead of
                // skipping the value.
                downstream.emit(value.peek(ProductListResourceMapper) ?: Resource.Processing())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeProductList(productId : Long) : Flow<Resource<ProductList?>> {
        val combiner = ProductBasicCachedCombiner(productDataAssembler)
        // Emits once every source has emitted, then again on any change; results equal to the
        // previous one are dropped.
        val cachedProduct = combine(
            (productDataAssembler.productRepository.getProductBaseCache(productId) as Flowable<Optional<Resource<ProductBase>>>).asFlow(),
            (productDataAssembler.priceRepository.getPriceCache(productId) as Flowable<Optional<Resource<ProductPricesData>>>).asFlow(),
            productDataAssembler.stockRepository.getStockCache(productId).asFlow(),
            (productDataAssembler.favoriteRepository.isFavorite(productId) as Flowable<Boolean>).asFlow(),
            productDataAssembler.scopeHolder.productUserDataRepository.userDataSource.observeProductUserInfo(productId)
        ) { base, price, stock, isFavorite, userData -> combiner.combine(base, price, stock, isFavorite, userData) }.distinctUntilChanged()
        // The initial Processing gives observers a loading state before the cached sources emit;
        // the outer distinctUntilChanged drops consecutive equal resources, such as a second
        // Processing.
        return ProductListDelayedFlow(cachedProduct as Flow<Optional<Resource<ProductBasic?>>>, productId)
            .onStart { emit(Resource.Processing()) }
            .distinctUntilChanged()
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeProductRx(productId : Long) : Flowable<Resource<Long?>> {
        // Maps each product base to its main category id, keeping the Resource state and starting
        // with Processing; doOnError only logs, so an error still ends the stream.
        return (productDataAssembler.productRepository.getProductBase(productId) as Flowable<Resource<ProductBase>>)
            .map { ProductBaseCategoryMapper(it) }
            .doOnError { Timber.e(it) }
            .startWith(Resource.Processing())
            .distinctUntilChanged()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getProductDetails(productId : Long) : ProductListFlow {
        return ProductListFlow(productDataAssembler.combineProductData(productId) as Flow<Resource<ProductBasic>>)
    }

    /**
     * Starts base, user-data, price and stock fetches for the same ids; user data runs in a
     * coroutine on productSyncer's scope, so it may not be done when this method returns.
     */
    override fun prefetchProducts(productIds : List<Long>) {

        productRepository.fetchProductBases(*productIds.toLongArray())
        productSyncer.scope.launch {
            productSyncer.fetchBatchUserDataCoroutine(productIds)
        }
        priceRepository.fetchProductPrices(*productIds.toLongArray())
        stockRepository.fetchProductStocks(*productIds.toLongArray())

    }
}

/**
 * Converts only the data and keeps the Resource variant, plus source, message and type for errors.
 */
object ProductListResourceMapper : ((Resource<ProductBasic?>) -> Resource<ProductList?>) {

    override fun invoke(resource : Resource<ProductBasic?>) : Resource<ProductList?> {
        return when(resource){
            is Resource.Success -> {
                Resource.Success(resource.data?.toProductList())
            }
            is Resource.Processing -> {
                Resource.Processing(resource.data?.toProductList())
            }
            is Resource.Error -> {
                Resource.Error(resource.source,resource.message,resource.data?.toProductList(),resource.type)
            }
        }
    }

    // Mature-only badges are hidden in product lists.
    private fun ProductBasic.toProductList() : ProductList {
        val visibleBadges = badges.filter { it.style != BadgeType.MATURE_ONLY }
        return ProductList(copy(badges = visibleBadges), favorizable)
    }
}
