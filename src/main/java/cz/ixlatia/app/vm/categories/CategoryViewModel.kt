/*
 * Builds the category screen's UI state from flows supplied by BaseCategoryViewModel.
 * fetchContextCategories joins the category detail with the sub-category list into a SubCategoryVo
 * tagged with a layout and stores it as contextCategories. loadContent picks a content source for
 * each category detail emission, based on its layout and leaf flag, and stores the result as
 * content. Both write into the shared uiStateFlow through update, which replaces the state
 * atomically, and both run in viewModelScope, so they stop when the view model is cleared. Three
 * other base-class flows are exposed to the view as LiveData.
 */
package cz.ixlatia.app.vm.categories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.category.CategoryBasic
import app.category.CategoryListItem
import app.category.SubCategoryVo
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.isAnyError
import cz.ixlatia.domain.common.isAnyProcessing
import cz.ixlatia.domain.model.category.CategoryComponent
import cz.ixlatia.domain.model.category.CategoryDetail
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tracking.PixelTracker

/**
 * Adds no dependencies of its own: every constructor argument is forwarded unchanged to
 * BaseCategoryViewModel, which owns the flows used below.
 */
class CategoryViewModel constructor(
    savedStateHandle: SavedStateHandle,
    categoryProductsCoroutineUseCase: CategoryProductsUseCase,
    categoryListCoroutinesUseCase: CategoryListUseCase,
    cartProductCountCoroutinesUseCase: CategoryCountUseCase,
    cartUnavailableUseCase: CategoryFilterUseCase,
    categoryDetailCoroutinesUseCase: CategoryDetailUseCase,
    categoryTreeCoroutinesUseCase: CategoryTreeUseCase,
    abTestPricingUseCase: AbTestPricingUseCase,
    categoryTitleCoroutinesUseCase: CategoryTitleUseCase,
    productFlowUseCase: ProductFlowUseCase,
    cartUseCase: CartManagementCoroutinesUseCase,
    getCategoryComponentDataUseCase: GetCategoryComponentDataUseCase,
    filteredSortedCategoryProductsUseCase: FilteredSortedCategoryProductsUseCase,
    categoryPageUseCase: CategoryPageUseCase,
    productDetailCoroutinesUseCase: ProductDetailUseCase,
    catComponentsCoroutinesUseCase: CatComponentsUseCase,
    categoryNameCoroutinesUseCase: CategoryNameUseCase,
    pixelTracker: PixelTracker,
) : BaseCategoryViewModel(
    savedStateHandle = savedStateHandle,
    categoryProductsCoroutineUseCase = categoryProductsCoroutineUseCase,
    categoryListCoroutinesUseCase = categoryListCoroutinesUseCase,
    cartProductCountCoroutinesUseCase = cartProductCountCoroutinesUseCase,
    cartUnavailableUseCase = cartUnavailableUseCase,
    categoryDetailCoroutinesUseCase = categoryDetailCoroutinesUseCase,
    categoryTreeCoroutinesUseCase = categoryTreeCoroutinesUseCase,
    abTestPricingUseCase = abTestPricingUseCase,
    categoryTitleCoroutinesUseCase = categoryTitleCoroutinesUseCase,
    productFlowUseCase = productFlowUseCase,
    cartUseCase = cartUseCase,
    getCategoryComponentDataUseCase = getCategoryComponentDataUseCase,
    filteredSortedCategoryProductsUseCase = filteredSortedCategoryProductsUseCase,
    categoryPageUseCase = categoryPageUseCase,
    productDetailCoroutinesUseCase = productDetailCoroutinesUseCase,
    catComponentsCoroutinesUseCase = catComponentsCoroutinesUseCase,
    categoryNameCoroutinesUseCase = categoryNameCoroutinesUseCase,
    pixelTracker = pixelTracker
) {

    var contextLoaded: Boolean = false
    // Collects sortFlow in the view model's coroutine context, so observers receive its values
    // only while the view model is alive and the LiveData is observed.
    val componentsState = sortFlow.asLiveData(viewModelScope.coroutineContext)
    // Exposes fallbackSortFlow the same way, despite the property name.
    val contextState = fallbackSortFlow.asLiveData(viewModelScope.coroutineContext)
    // Exposes headerFlow as LiveData in the same coroutine context.
    val detailState = headerFlow.asLiveData(viewModelScope.coroutineContext)

    override fun fetchContextCategories() {
        // Recomputes whenever either the category detail or the sub-category list emits, but only
        // after both have emitted at least once, which is how combine works.
        val contextFlow = combine(
            categoryDetailFlow,
            impressionIdsFlow,
            ::combineContext
        ).distinctUntilChanged()


        // distinctUntilChanged above keeps an equal result from rewriting contextCategories; each
        // launch starts another collector, so calling this twice updates the state twice per
        // emission.
        contextFlow.onEach { resource ->
            uiStateFlow.update { state ->
                state.copy(
                    contextCategories = resource
                )
            }
        }.launchIn(viewModelScope)
    }

    // Maps the pair to one Resource whose variant and payload follow the checks below in order:
    // still loading, then failed, then the layout of the category detail.
    private fun combineContext(
        categoryState: Resource<CategoryDetail>,
        componentsState: Resource<List<CategoryBasic>>
    ): Resource<SubCategoryVo> {
        // The order matters: the processing check runs first, so a load that is still running
        // hides an error from the other source until it finishes.
        val listState = listOf(categoryState, componentsState)
        if (listState.isAnyProcessing()) {
            // The variant follows the category detail, not the list, so a loaded detail with a
            // list still loading yields Success with an empty UNKNOWN payload.
            return when (categoryState) {
                is Resource.Success -> Resource.Success(
                    categoryState.data?.let {
                        // The detail content is ignored here: any non-null detail becomes an empty
                        // placeholder, and null detail data gives null payload.
                        SubCategoryVo(emptyList(), ComponentLayout.UNKNOWN)
                    }
                )

                is Resource.Processing -> Resource.Processing(
                    categoryState.data?.let {
                        SubCategoryVo(emptyList(), ComponentLayout.UNKNOWN)
                    }
                )

                is Resource.Error -> Resource.Error(
                    source = categoryState.source,
                    message = categoryState.message,
                    data = categoryState.data?.let {
                        SubCategoryVo(emptyList(), ComponentLayout.UNKNOWN)
                    },
                    type = categoryState.type
                )
            }
        }

        if (listState.isAnyError()) {
            // Only the first error's source and message are kept; its data and type are dropped,
            // so the view gets an error with no payload.
            val error = listState.firstOrNull { it is Resource.Error }
            return if (error is Resource.Error) {
                Resource.Error(source = error.source, message = error.message)
            } else {
                // Used only if isAnyError reports an error that is not a Resource.Error instance.
                Resource.Error()
            }
        }

        // Tabs layout wins over the CONTEXT menu check below, so a tabs category never falls
        // through to the CONTEXT layout.
        return if (categoryState.isTabsLayout()) {
            // Read from the current state at call time rather than from a flow, so a type change
            // alone does not trigger a new combination.
            val categoryType = uiStateFlow.value.type
            // Sub-categories get the category header prepended when the category detail is known
            val mutatedComponentsState = when (componentsState) {
                is Resource.Success -> Resource.Success(
                    componentsState.data?.let {
                        // If the detail data is null, the list is passed on without a header
                        // instead of being dropped.
                        categoryState.data?.let { categoryDetail ->
                            it.prependCategoryHeader(categoryDetail, categoryType)
                        } ?: it
                    }
                )

                is Resource.Processing -> Resource.Processing(
                    componentsState.data?.let {
                        categoryState.data?.let { categoryDetail ->
                            it.prependCategoryHeader(categoryDetail, categoryType)
                        } ?: it
                    }
                )

                is Resource.Error -> Resource.Error(
                    source = componentsState.source,
                    message = componentsState.message,
                    data = componentsState.data?.let {
                        categoryState.data?.let { categoryDetail ->
                            it.prependCategoryHeader(categoryDetail, categoryType)
                        } ?: it
                    },
                    type = componentsState.type
                )
            }
            // The variant, source, message and type of the list state are kept; only the payload
            // is wrapped with the TABS layout.
            when (mutatedComponentsState) {
                is Resource.Success -> Resource.Success(
                    mutatedComponentsState.data?.let { SubCategoryVo(it, ComponentLayout.TABS) }
                )

                is Resource.Processing -> Resource.Processing(
                    mutatedComponentsState.data?.let {
                        SubCategoryVo(
                            it,
                            ComponentLayout.TABS
                        )
                    }
                )

                is Resource.Error -> Resource.Error(
                    source = mutatedComponentsState.source,
                    message = mutatedComponentsState.message,
                    data = mutatedComponentsState.data?.let {
                        SubCategoryVo(
                            it,
                            ComponentLayout.TABS
                        )
                    },
                    type = mutatedComponentsState.type
                )
            }

        } else if (categoryState.data?.components?.firstOrNull { it is CategoryComponent.Menu }
                ?.layout == ComponentLayout.CONTEXT) {
            // Chosen when the first Menu component has layout CONTEXT; for example, a Success list
            // of three items becomes Success(SubCategoryVo with those three items, CONTEXT), with
            // no header added.
            when (componentsState) {
                is Resource.Success -> Resource.Success(
                    componentsState.data?.let { SubCategoryVo(it, ComponentLayout.CONTEXT) }
                )

                is Resource.Processing -> Resource.Processing(
                    componentsState.data?.let { SubCategoryVo(it, ComponentLayout.CONTEXT) }
                )

                is Resource.Error -> Resource.Error(
                    source = componentsState.source,
                    message = componentsState.message,
                    data = componentsState.data?.let {
                        SubCategoryVo(it, ComponentLayout.CONTEXT)
                    },
                    type = componentsState.type
                )
            }
        } else {
            // When neither layout matches, the list is discarded and an empty UNKNOWN payload is
            // returned, or null when the list data is null.
            when (val components = componentsState) {
                is Resource.Success -> Resource.Success(
                    components.data?.let {
                        SubCategoryVo(emptyList(), ComponentLayout.UNKNOWN)
                    }
                )

                is Resource.Processing -> Resource.Processing(
                    components.data?.let {
                        SubCategoryVo(emptyList(), ComponentLayout.UNKNOWN)
                    }
                )

                is Resource.Error -> Resource.Error(
                    source = components.source,
                    message = components.message,
                    data = components.data?.let {
                        SubCategoryVo(emptyList(), ComponentLayout.UNKNOWN)
                    },
                    type = components.type
                )
            }
        }
    }

    // flatMapLatest cancels the previous inner flow whenever a new category detail arrives, so
    // content always matches the latest category.
    override fun loadContent() {
        // catch below ends the whole chain after the first thrown exception, so content stops
        // updating until loadContent is called again.
        categoryDetailFlow.flatMapLatest {
            when (it) {
                is Resource.Success -> {
                    it.data?.let { data ->
                        when {
                            // Checked before isLeaf, so a tabs-layout leaf also gets an empty
                            // list; in that case the content comes through contextCategories
                            // instead.
                            it.isTabsLayout() -> flowOf(Resource.Success(emptyList()))

                            // Leaf categories watch the detail-specific source; other categories
                            // watch the general states from the base class.
                            data.isLeaf -> observeDetailState(data)
                            else -> observeStates()
                        }
                    } ?: flowOf(Resource.Success(emptyList()))
                }

                is Resource.Error -> flowOf(Resource.Error(it.source, it.message))
                is Resource.Processing -> flowOf(Resource.Processing())
            }
        }.distinctUntilChanged()
            .catch { emit(Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)) }
            .onEach { dataState ->
                uiStateFlow.update { state ->
                    state.copy(content = dataState)
                }
            }
            .launchIn(viewModelScope)
    }
}
