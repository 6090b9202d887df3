/*
 * Builds the product detail tabs as one collected pipeline, and each source stream gets its own
 * catch, so a source's failure goes to that source's handler before it could reach the combine.
 * The descriptive streams are combined first and merged with the composition. That result is then
 * combined with the similar and same-brand products, the product, the A/B variant and a view of
 * the state. Upstream work runs on the dispatcher provider's context, while the final catch and
 * the state update run in viewModelScope, so collection ends when the view model is cleared.
 */
package cz.ixlatia.app.vm.product

import androidx.lifecycle.viewModelScope
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.chef.ChefRecipeListItem
import cz.ixlatia.domain.model.product.ProductComposition
import cz.ixlatia.framework.usecases.product.ExpirationByPriceFlow
import cz.ixlatia.framework.usecases.product.FlagCountryCodeErrorHandler
import cz.ixlatia.framework.usecases.product.IngredientStateMerger
import cz.ixlatia.framework.usecases.product.PharmacyLeafletErrorHandler
import cz.ixlatia.framework.usecases.product.PrimaryCategoryErrorLambda
import cz.ixlatia.framework.usecases.product.ProductCompositionErrorLambda
import cz.ixlatia.framework.usecases.product.ProductCompositionFlow
import cz.ixlatia.framework.usecases.product.ProductDescriptiveCombineFlow
import cz.ixlatia.framework.usecases.product.ProductDescriptiveErrorMapper
import cz.ixlatia.framework.usecases.product.SameBrandProductsErrorLambda
import cz.ixlatia.framework.usecases.product.SimilarProductsErrorMapper
import cz.ixlatia.framework.usecases.product.getDescriptionErrorHandler
import cz.ixlatia.framework.usecases.product.getExpirationErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import io.reactivex.Flowable
import kotlinx.coroutines.reactive.asFlow

/**
 * The tabs' content: the product's descriptive data (description, category path, origin, the
 * expiration of the opened price's stock, pharmacy leaflet) merged with its composition, the
 * similar and same-brand products, the recipes, the layout A/B variant and the show more/less
 * state, combined by [CombineFlow] into the state's productExpandedData; a failure leaves no tabs.
 */
@Suppress("UNCHECKED_CAST")
internal fun ProductDetailViewModel.observeTabs() {
    val repository = productRepositories.productRepository
    // The six descriptive sources: the flag country code and countries streams both use
    // FlagCountryCodeErrorHandler, and the expiration comes from the stock stream read for
    // preselectedPriceId. The outer catch covers failures of the combiner itself.
    val descriptive = ProductDescriptiveCombineFlow(
        arrayOf(
            repository.getDescription(productId).flow().catch { getDescriptionErrorHandler(it) },
            repository.getPrimaryCategoryHierarchy(productId).flow().catch { PrimaryCategoryErrorLambda()(this, it) },
            repository.getFlagCountryCode(productId).anyFlow().catch { FlagCountryCodeErrorHandler()(this, it) },
            repository.getCountries(productId).anyFlow().catch { FlagCountryCodeErrorHandler()(this, it) },
            ExpirationByPriceFlow(productRepositories.stockRepository.getStock(productId).asFlow(), preselectedPriceId)
                .catch { getExpirationErrorHandler(it) },
            repository.getPharmacyLeaflet(productId)!!.anyFlow().catch { PharmacyLeafletErrorHandler()(this, it) },
        )
    ).catch { ProductDescriptiveErrorMapper.map(this, it) }
    // The composition stream is cast unchecked to Resource<ProductComposition>, so a mismatched
    // item surfaces only when it is read.
    val components = ProductCompositionFlow(
        productRepositories.compositionRepository.getComposition(productId).asFlow() as Flow<Resource<ProductComposition>>
    ).catch { ProductCompositionErrorLambda()(this, it) }
    // A cold flow with one item: the A/B request runs each time it is collected, and its Response
    // becomes a Resource, with Success keeping the data and Error the source and message.
    val variant = flow {
        emit(
            when (val response = abTestRepository.getAbTestInternalCoroutine()) {
                is Response.Success -> Resource.Success(response.data)
                is Response.Error -> Resource.Error(response.source, response.message)
            }
        )
    }
    // The state stream drops repeated equal values, so a state write that leaves its mapped value
    // equal does not re-run the combine. flowOn applies only to the operators above it.
    CombineFlow(
        combine(descriptive, components) { descriptiveState, componentsState -> IngredientStateMerger.merge(descriptiveState, componentsState) },
        repository.getSimilarProducts(productId).flow().catch { SimilarProductsErrorMapper.map(this, it) },
        repository.getSameBrandProducts(productId).flow().catch { SameBrandProductsErrorLambda()(this, it) },
        productFlowSource.observeProduct(productId),
        variant,
        MapFlow(state).distinctUntilChanged(),
    )
        .flowOn(productRepositories.dispatcherProvider.context)
        .catch { with(CatchEmptyTabs()) { invoke(it) } }
        .onEach { UpdateTabsState(this)(it) }
        .launchIn(viewModelScope)
}

/** The repositories' streams declare nullable items but emit none. */
@Suppress("UNCHECKED_CAST")
private fun <T : Any> Flowable<out T?>.flow(): Flow<T> = (this as Flowable<T>).asFlow()

/**
 * Widens a Resource stream of any type argument to Resource<*>, so differently typed Resource
 * streams fit the same array.
 */
private fun Flowable<out Resource<*>?>.anyFlow(): Flow<Resource<*>> = flow()
