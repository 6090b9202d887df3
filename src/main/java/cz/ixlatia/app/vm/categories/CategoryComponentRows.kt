package cz.ixlatia.app.vm.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.category.CategoryListItem
import app.category.SortSettings
import cz.ixlatia.domain.model.category.CategoryComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * The data of the category list's component rows, each loaded for its component through the view
 * model's component use case, in the view model's scope.
 */

/** The last-minute header's text and bullets. */
fun BaseCategoryViewModel.getLastMinuteHeader(row: CategoryListItem.LastMinuteHeader): LiveData<Resource<CatComponent.LastMinuteHeader>> =
    categorySortUseCase(row.header).narrowed<CatComponent.LastMinuteHeader>().asLiveData(viewModelScope.coroutineContext)

/** The info box between the rows. */
fun BaseCategoryViewModel.getInfoBox(row: CategoryListItem.InfoBox): LiveData<Resource<CatComponent.InfoBox>> =
    categorySortUseCase(row.infoBox).narrowed<CatComponent.InfoBox>().asLiveData(viewModelScope.coroutineContext)

/** The seller's header above the seller's products. */
fun BaseCategoryViewModel.getSellerHeader(row: CategoryListItem.SellerHeader): LiveData<Resource<CatComponent.SellerHeader?>> =
    SellerHeaderFlow(categorySortUseCase(row.header)).asLiveData(viewModelScope.coroutineContext)

/** The seller's footer below the seller's products. */
fun BaseCategoryViewModel.getSellerFooter(row: CategoryListItem.SellerFooter): LiveData<Resource<CatComponent.SellerFooter?>> =
    SellerFooterFlow(categorySortUseCase(row.footer)).asLiveData(viewModelScope.coroutineContext)

/** A teaser's component data. */
fun BaseCategoryViewModel.getTeaser(row: CategoryListItem.CategoryTeaser): LiveData<Resource<CatComponent.CategoryTeaser>> =
    TeaserComponentFlow(categorySortUseCase(row.teaser).narrowed<CatComponent>()).asLiveData(viewModelScope.coroutineContext)

/**
 * The sort chip's settings, loaded into the state from the category's sorting component: its
 * sorts, the category's selected sort (else the component's default) chosen.
 */
fun BaseCategoryViewModel.loadSortSettings() {
    val sorting = uiStateFlow.value.currentCategory.data?.components?.filterIsInstance<CategoryComponent.Sorting>()?.firstOrNull() ?: return
    uiStateFlow.update { it.copy(sortSettings = Resource.Processing()) }
    categorySortUseCase(sorting).narrowed<CatComponent.Sorting>().onEach { res ->
        val settings = res.data?.let { SortSettings(it.available, uiStateFlow.value.selectedSort.get() ?: it.default) }
        val state: Resource<SortSettings> = when (res) {
            is Resource.Success -> Resource.Success(settings)
            is Resource.Processing -> Resource.Processing(settings)
            is Resource.Error -> Resource.Error(res.source, res.message, settings, res.type)
        }
        uiStateFlow.update { it.copy(sortSettings = state) }
    }.launchIn(viewModelScope)
}

/** Each resource with its component data taken as [T], keeping its state and error details. */
@Suppress("UNCHECKED_CAST")
private fun <T : CatComponent> Flow<Resource<CatComponent?>>.narrowed(): Flow<Resource<T>> = map { it as Resource<T> }
