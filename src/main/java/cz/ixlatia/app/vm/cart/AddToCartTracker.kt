/*
 * Given a ProductRoot, finds the matching cart entry through CartViewModel.findCartPrice and, only
 * if one exists, fetches AnalyticsTracker and ProductRepository from the Koin application held by
 * UserUseCaseFactory. The repository supplies the primary category hierarchy for the entry's
 * itemId, which is chained with the NotProcessingFilter and ResourceCategoriesMapper adapters and
 * AppExecutors.scheduler. The chain is then given AddToCartCategoriesHandler and
 * AddToCartFailureHandler, both built from the tracker, the entry and count, and o() is called on
 * the result.
 */
package cz.ixlatia.app.vm.cart

import androidx.compose.ui.graphics.colorspace.l_2
import app.analytics.AnalyticsTracker
import cz.ixlatia.api.DispatchingAdapter
import cz.ixlatia.api.IndexedRxAdapter
import cz.ixlatia.app.tracking.AddToCartCategoriesHandler
import cz.ixlatia.app.tracking.AddToCartFailureHandler
import cz.ixlatia.app.tracking.NotProcessingFilter
import cz.ixlatia.app.tracking.ResourceCategoriesMapper
import cz.ixlatia.app.usecases.user.UserUseCaseFactory
import cz.ixlatia.domain.model.product.ProductRoot
import cz.ixlatia.domain.repository.ProductRepository
import executors.AppExecutors
import io.reactivex.internal.operators.flowable.h_2
import io.reactivex.internal.operators.flowable.m0_2
import io.reactivex.internal.operators.flowable.m_2
import io.reactivex.internal.operators.flowable.w_2

class AddToCartTracker(
    private val cartViewModel: CartViewModel,
    private val count: Int
) : (ProductRoot) -> Unit {
    override fun invoke(root: ProductRoot) {
        val cartItem = cartViewModel.findCartPrice(
            productId = root.productId,
            priceId = root.priceId
        )

        // No matching entry for the product and price ids means no lookups and no tracking happen.
        if (cartItem != null) {
            // A null Koin application throws IllegalStateException, so invoking this before Koin
            // starts fails here.
            val trackerKoinApplication = UserUseCaseFactory.koinApplication
                ?: throw IllegalStateException("KoinApplication has not been started")
            val analyticsTracker = trackerKoinApplication.a.d.a(null, AnalyticsTracker::class, null) as AnalyticsTracker
            // Read again for the repository lookup, with the same null check.
            val repositoryKoinApplication = UserUseCaseFactory.koinApplication
                ?: throw IllegalStateException("KoinApplication has not been started")
            val categories = (repositoryKoinApplication.a.d.a(null, ProductRepository::class, null) as ProductRepository)
                .getPrimaryCategoryHierarchy(cartItem.itemId)

            // Loads the primary category of the product and tracks the add to cart event with it
            val filtered = m_2(categories, IndexedRxAdapter(0, NotProcessingFilter))
            val mapped = w_2(filtered, DispatchingAdapter(12, ResourceCategoriesMapper))

            val scheduler = AppExecutors.scheduler
            val defaultScheduler: `is`.r_2 = us.a_2.a
            val scheduled = android.support.v4.media.a_2.d(scheduler, mapped)
            val buffered = m0_2(scheduled)
            // count is handed unchanged to both handlers, together with the same cart entry.
            val categoriesHandler = AddToCartCategoriesHandler(analyticsTracker, cartItem, count)
            val categoriesAdapter = l_2(categoriesHandler, 4)
            val emptyConsumer = ps.a_2.d
            val emptyAction = ps.a_2.c
            val categoriesObs = h_2(buffered, categoriesAdapter, emptyConsumer, emptyAction)
            val failureHandler = AddToCartFailureHandler(analyticsTracker, cartItem, count)
            val failureAdapter = IndexedRxAdapter(3, failureHandler)
            h_2(categoriesObs, emptyConsumer, failureAdapter, emptyAction).o()
        }
    }
}
