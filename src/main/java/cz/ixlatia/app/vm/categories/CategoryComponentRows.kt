package cz.ixlatia.app.vm.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.category.CategoryListItem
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

/** Each resource with its component data taken as [T], keeping its state and error details. */
@Suppress("UNCHECKED_CAST")
private fun <T : CatComponent> Flow<Resource<CatComponent?>>.narrowed(): Flow<Resource<T>> = map { it as Resource<T> }
