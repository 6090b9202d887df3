/*
 * Sends analytics events when products are added to or removed from the cart. Each track method
 * loads the product's list data as a Flow on the context from contextSource. It skips Processing
 * results and passes only the first remaining one to a collector. The collector gets the tracker
 * and ProductRepository from Koin, fetches the primary category hierarchy as an Rx stream on the
 * io scheduler, and hands the first result to a handler or any error to a failure handler. The Rx
 * subscription is not awaited, so the suspend call can return before the event is sent.
 */
package cz.ixlatia.app.usecases

import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.coroutine.context.ContextSource
import cz.ixlatia.common.logException
import cz.ixlatia.app.tracking.AddToCartListFailureHandler
import cz.ixlatia.app.tracking.AddToCartListHandler
import cz.ixlatia.app.tracking.HierarchyCategoriesMapper
import cz.ixlatia.app.tracking.PrimaryCategoriesMapper
import cz.ixlatia.app.tracking.RemoveFromCartListHandler
import cz.ixlatia.app.tracking.RemoveFromCartWithCategoryErrorTracker
import cz.ixlatia.app.tracking.UnprocessedResourceFilter
import cz.ixlatia.app.tracking.CompletedResourceFilter
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductListData
import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.framework.usecases.cart.CartItemApi
import cz.ixlatia.framework.usecases.product.ProductListUseCase
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinComponent

class TrackCartChangeUseCaseImpl(
    private val productUseCase: ProductListUseCase,
    private val contextSource: ContextSource,
) : CartItemApi {

    /**
     * Keeps only results accepted by UnprocessedResourceFilter and turns them into a hierarchy
     * with HierarchyCategoriesMapper. The removal collector uses different filters and mappers.
     */
    private class AddToCartCollector(
        private val count: Int,
        private val screenId: ScreenId
    ) : FlowCollector<Resource<ProductListData>>, KoinComponent {
        override suspend fun emit(value: Resource<ProductListData>) {
            // If peek yields null, no event is sent and no repository call is made.
            val data = value.peek() ?: return
            val tracker = getKoin().get<AnalyticsTracker>()
            // take(1) means only the first category result is reported. The empty subscribe error
            // callback lets doOnError handle failures without raising an unhandled-error signal.
            getKoin().get<ProductRepository>().getPrimaryCategoryHierarchy(data.itemId)
                .filter { UnprocessedResourceFilter(it!!) }
                .map { HierarchyCategoriesMapper(it!!) }
                .subscribeOn(Schedulers.io())
                .take(1)
                .doOnNext { AddToCartListHandler(tracker, data, count, screenId)(it) }
                .doOnError { AddToCartListFailureHandler(tracker, data, count, screenId)(it) }
                .subscribe({ }, { })
        }

    }

    /**
     * Unlike the add path, this keeps results accepted by CompletedResourceFilter and maps them
     * with PrimaryCategoriesMapper.
     */
    private class RemoveFromCartCollector(
        private val count: Int,
        private val screenId: ScreenId
    ) : FlowCollector<Resource<ProductListData>>, KoinComponent {
        override suspend fun emit(value: Resource<ProductListData>) {
            val data = value.peek() ?: return
            val tracker = getKoin().get<AnalyticsTracker>()
            getKoin().get<ProductRepository>().getPrimaryCategoryHierarchy(data.itemId)
                .filter { CompletedResourceFilter(it!!) }
                .map { PrimaryCategoriesMapper(it!!) }
                .subscribeOn(Schedulers.io())
                .take(1)
                .doOnNext { RemoveFromCartListHandler(tracker, data, count, screenId)(it) }
                .doOnError { RemoveFromCartWithCategoryErrorTracker(tracker, data, count, screenId)(it) }
                .subscribe({ }, { })
        }
    }

    /**
     * catch logs only failures that happen upstream of it, while loading the data. Exceptions
     * thrown inside the collector, such as a failed Koin lookup, still reach the caller.
     */
    override suspend fun trackAddToCart(productId: Long, count: Int, screenId: ScreenId) {
        withContext(contextSource.getContext()) {
            productUseCase.combineProductListData(productId)
                .filter { it !is Resource.Processing }
                .take(1)
                .catch { logException(it) }
                .collect(AddToCartCollector(count = count, screenId = screenId))
        }
    }

    /**
     * This mirrors trackAddToCart, but sends the first non-Processing result to the removal
     * collector.
     */
    override suspend fun trackRemoveFromCart(productId: Long, count: Int, screenId: ScreenId) {
        withContext(contextSource.getContext()) {
            productUseCase.combineProductListData(productId)
                .filter { it !is Resource.Processing }
                .take(1)
                .catch { logException(it) }
                .collect(RemoveFromCartCollector(count = count, screenId = screenId))
        }
    }
}
