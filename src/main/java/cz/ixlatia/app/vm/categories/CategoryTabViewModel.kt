/*
 * Drives a tab-style category screen by feeding streams kept in BaseCategoryViewModel into one UI
 * state. One pipeline turns each emission of impressionIdsFlow into a tab-layout SubCategoryVo
 * stored as contextCategories. The other follows categoryDetailFlow, switches to a leaf or
 * non-leaf content stream and stores the result as content. Both run in viewModelScope, so they
 * stop when the view model is cleared, and each call to either method starts another collector.
 * findImpressionId reads the current state snapshot rather than a flow.
 */
package cz.ixlatia.app.vm.categories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.category.CategoryBasic
import app.category.CategoryListItem
import cz.ixlatia.domain.model.category.ComponentLayout
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.category.CatComponentsUseCase
import cz.ixlatia.framework.usecases.category.CategoryCountUseCase
import cz.ixlatia.framework.usecases.category.CategoryDetailUseCase
import cz.ixlatia.framework.usecases.category.CategoryFilterUseCase
import cz.ixlatia.framework.usecases.category.CategoryListUseCase
import cz.ixlatia.framework.usecases.category.CategoryNameUseCase
import cz.ixlatia.framework.usecases.category.CategoryPageUseCase
import cz.ixlatia.framework.usecases.category.CategoryProductsUseCase
import cz.ixlatia.framework.usecases.category.CategoryTitleUseCase
import cz.ixlatia.framework.usecases.category.CategoryTreeUseCase
import cz.ixlatia.framework.usecases.category.FilteredSortedCategoryProductsUseCase
import cz.ixlatia.framework.usecases.category.GetCategoryComponentDataUseCase
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import tracking.PixelTracker
import app.category.SubCategoryVo
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryDetail
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class CategoryTabViewModel(
    savedStateHandle: SavedStateHandle,
    tabUseCase: CategoryProductsUseCase,
    categoriesUseCase: CategoryListUseCase,
    categoryCountUseCase: CategoryCountUseCase,
    categoryFilterUseCase: CategoryFilterUseCase,
    detailUseCase: CategoryDetailUseCase,
    categoryTreeUseCase: CategoryTreeUseCase,
    abTestPricingUseCase: AbTestPricingUseCase,
    categoryTitleUseCase: CategoryTitleUseCase,
    productFlowUseCaseAlias: ProductFlowUseCase,
    cartUseCase: CartManagementCoroutinesUseCase,
    categoryComponentDataUseCase: GetCategoryComponentDataUseCase,
    filteredSortedCategoryProductsUseCase: FilteredSortedCategoryProductsUseCase,
    categoryPageUseCase: CategoryPageUseCase,
    productDetailUseCase: ProductDetailUseCase,
    catComponentsUseCase: CatComponentsUseCase,
    categoryNameUseCaseAlias: CategoryNameUseCase,
    pixelTracker: PixelTracker,
) : BaseCategoryViewModel(
    savedStateHandle, tabUseCase, categoriesUseCase, categoryCountUseCase, categoryFilterUseCase,
    detailUseCase, categoryTreeUseCase, abTestPricingUseCase, categoryTitleUseCase,
    productFlowUseCaseAlias, cartUseCase, categoryComponentDataUseCase,
    filteredSortedCategoryProductsUseCase, categoryPageUseCase, productDetailUseCase,
    catComponentsUseCase, categoryNameUseCaseAlias, pixelTracker,
) {

    /**
     * Each emission replaces contextCategories as a whole, and a Processing or Error state is
     * carried over with its data converted, so the UI also sees the load state.
     */
    override fun fetchContextCategories() {
        impressionIdsFlow
            .map { it.toSubCategories() }
            .onEach { v -> uiStateFlow.update { it.copy(contextCategories = v) } }
            .launchIn(viewModelScope)
    }

    override fun loadContent() {
        // flatMapLatest cancels the stream for the previous detail when a new one arrives, so a
        // stale leaf or list stream cannot overwrite content for the current category. An
        // exception upstream becomes an Error with the THROWABLE source and ends this collection,
        // so later detail changes are ignored until loadContent is called again.
        categoryDetailFlow
            .flatMapLatest { detail ->
                when (detail) {
                    is Resource.Success -> {
                        // A Success whose payload is null takes the empty branch below.
                        val d = detail.data as CategoryDetail?
                        if (d == null) {
                            // A successful load without a detail shows an empty list, not an
                            // error.
                            flowOf(Resource.Success(emptyList<CategoryListItem>()))
                        } else {
                            // A leaf category's content comes from its own detail, and other
                            // categories observe the general state streams. Processing and Error
                            // states pass through without data.
                            if (d.isLeaf) observeDetailState(d)
                            else observeStates()
                        }
                    }
                    is Resource.Processing -> flowOf(Resource.Processing())
                    is Resource.Error -> flowOf(Resource.Error(detail.source, detail.message))
                }
            }
            .catch { e -> emit(Resource.Error(source = ErrorSource.THROWABLE, message = e.localizedMessage)) }
            .onEach { v -> uiStateFlow.update { it.copy(content = v) } }
            .launchIn(viewModelScope)
    }

    /**
     * Keeps the state of the source resource and wraps its list, if there is one, in a TABS
     * layout. For example, an Error with null data gives an Error with the same source, message
     * and type and null data.
     */
    private fun Resource<*>.toSubCategories(): Resource<SubCategoryVo?> {
        @Suppress("UNCHECKED_CAST")
        val vo = (data as List<CategoryBasic>?)?.let { SubCategoryVo(it, ComponentLayout.TABS) }
        return when (this) {
            is Resource.Success -> Resource.Success(vo)
            is Resource.Processing -> Resource.Processing(vo)
            is Resource.Error -> Resource.Error(source = source, message = message, data = vo, type = type)
        }
    }

    /**
     * Searches the current impressionIds snapshot in order and returns the first matching entry's
     * impression id, or null when nothing matches.
     */
    fun findImpressionId(productId: Long?): String? =
        uiStateFlow.value.impressionIds.find { it.productId == productId }?.impressionId
}
