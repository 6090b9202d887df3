/*
 * Builds a category search tab's state once, at construction, and exposes it as LiveData along
 * with the tab title. Each category from the tab data becomes a category item. All of them are
 * grouped under one Category list item with itemId 1. That list is wrapped as a Success resource
 * and turned into the state.
 */
package cz.ixlatia.app.vm.search

import androidx.lifecycle.asLiveData
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.uiState.toUiErrorFromResource
import kotlinx.coroutines.flow.MutableStateFlow
import search.SearchTabUiState
import search.items.SearchListItem

class CategorySearchViewModel(
    searchTabVo: SearchTabVo.CategoryTab,
) : BaseViewModel() {

    val title: String = searchTabVo.data.title

    /**
     * Holds the only state value, and uiState mirrors it.
     */
    private val stateFlow = MutableStateFlow(SearchTabUiState())
    val uiState = stateFlow.asLiveData()

    init {
        val categories = searchTabVo.data.dataList.map {
            SearchListItem.Category.CategoryItem(
                id = it.id,
                title = it.title,
                deepLink = it.deeplink,
                imageUrl = it.imageUrl,
                type = it.type
            )
        }
        val items = listOf(
            SearchListItem.Category(
                list = categories,
                itemId = 1
            )
        )
        val data = Resource.Success(items).data!!
        // Apply the items as a resource and derive the loading and error state from it
        val resource: Resource<SearchTabUiState> = Resource.Success(stateFlow.value.copy(data = data))
        val newState = resource.peek()
        // Because the resource is built as a Success just above, isLoading is always false here
        // and error is always null.
        val isLoading = resource is Resource.Processing
        val error = (resource as? Resource.Error<*>)?.let { ConsumableEvent(it.toUiErrorFromResource()) }
        // Falls back to the current state when peek yields null, then applies the derived loading
        // and error values.
        val state = (newState ?: stateFlow.value).copy(isLoading = isLoading, error = error)
        stateFlow.value = state.copy(data = state.data)
    }
}
