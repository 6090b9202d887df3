/*
 * Drives a search screen. Typed text is debounced into a query state, which feeds a search
 * pipeline whose results become tabs in a UI state exposed as LiveData. doSearch is the entry
 * point. Filtered searches write the query state directly, while plain text goes through the
 * debounced input. The pipeline keeps only the newest search and turns each response into tabs,
 * showing a landing or no-result tab when no collection has hits. doSearch sets isLoading, and the
 * pipeline clears it when a result arrives.
 */
package cz.ixlatia.app.vm.search

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.coroutine.context.ContextSource
import cz.ixlatia.app.vm.search.vo.SearchCollectionVo
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import cz.ixlatia.app.vm.search.vo.toSearchRequestVo
import cz.ixlatia.app.vm.search.vo.toSearchResultVo
import search.items.SearchState
import search.SearchUiState
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.logException
import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.search.SearchCorrection
import cz.ixlatia.domain.model.search.SearchResult
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.usecases.search.SearchUseCases
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SearchViewModel(
    private val searchUseCase: SearchUseCases,
    private val flowProvider: ContextSource
) : BaseViewModel() {
    /**
     * Debounce window in milliseconds: input that arrives within 10 ms of the previous input
     * replaces it before any search starts.
     */
    private val debounceMillis: Long = 10

    private val state: MutableStateFlow<SearchUiState> =
        MutableStateFlow(SearchUiState(SearchDefaults.defaultTabs))
    val uiState = state.asLiveData()

    private val queryState: MutableStateFlow<SearchState> =
        MutableStateFlow(SearchDefaults.defaultQuery)
    /**
     * Starts empty. An absent value reaches queryState as an empty query string through orEmpty.
     */
    private val queryInput: MutableStateFlow<Optional<String>> = MutableStateFlow(null.toOptional())

    init {
        viewModelScope.launch {
            // Each debounced input resets queryState to the defaults with only the query replaced,
            // so filter settings from an earlier filtered search are dropped.
            queryInput.debounce(debounceMillis).collect { query ->
                queryState.value = SearchDefaults.defaultQuery.copy(query = query.get().orEmpty())
            }
        }

        viewModelScope.launch     {
            // A StateFlow skips a value equal to the current one, so the same query does not
            // search again. flatMapLatest cancels a running search when a newer query arrives, so
            // only the latest response is applied
            // when it completes.
            queryState
                .filter { it.shouldSearch }
                .flatMapLatest { query ->
                    if (query.query.isNotEmpty()) {
                        // Wrapping the suspend call in a flow lets flowOn run it on the provider's
                        // context and lets catch intercept its exceptions.
                        flow {
                            emit(searchUseCase.searchProducts(query.query, query.filterSettings))
                        }.map { response ->
                            when (response) {
                                is Response.Success<*> -> Response.Success(with(response.data as SearchResult) { toSearchResultVo().itemsMap.values.toList() })
                                else -> response
                            }
                        }.flowOn(flowProvider.getContext())
                            .catch {
                                // After a failure the inner flow ends without emitting, so the
                                // collector never runs. Only isLoading is cleared, and the
                                // previous tabs stay on screen.
                                logException(it)
                                state.value = state.value.copy(isLoading = false)
                            }
                    } else {
                        // An empty query makes no search call. It emits an empty list, which the
                        // collector turns into the landing tab.
                        state.value = state.value.copy(isLoading = false)
                        flow { emit(Response.Success(listOf<SearchCollectionVo>())) }
                    }
                }
                .catch { logException(it) }
                .collect { response ->
                    val searchRequestVo = queryState.value.toSearchRequestVo()
                    val tabsResponse = when (response) {
                        is Response.Success<*> -> {
                            val collectionTabs = response.data as List<SearchCollectionVo>
                            val searchTabs = mutableListOf<SearchTabVo>()
                            // Collections with zero hits are dropped. For example, a category
                            // collection with 0 hits and a product collection with 5 hits yield
                            // only a product tab.
                            val filtered = collectionTabs.filter { it.totalHits != 0 }
                            val query = searchRequestVo.query

                            // With nothing left, the query text picks the page: a non-empty query
                            // gets the no-result tab and an empty query gets the landing tab.
                            if (filtered.isEmpty() && query.isNotEmpty()) {
                                searchTabs.add(SearchTabVo.NoResultTab(searchRequestVo))
                            } else if (filtered.isEmpty() && query.isEmpty()) {
                                searchTabs.add(SearchTabVo.LandingTab(searchRequestVo))
                            } else filtered.forEach { tab ->
                                when (tab) {
                                    is SearchCollectionVo.CollectionCategoryVo -> {
                                        searchTabs.add(SearchTabVo.CategoryTab(searchRequestVo, tab))
                                    }
                                    is SearchCollectionVo.CollectionProductVo -> {
                                        searchTabs.add(SearchTabVo.ProductTab(searchRequestVo, tab))
                                    }
                                }
                            }

                            Response.Success(searchTabs.toList())
                        }
                        else -> response
                    }
                    // A tab list becomes a copy of the current UI state with loading cleared.
                    // Errors pass through unchanged.
                    val mappedResponse = when (tabsResponse) {
                        is Response.Success<*> -> Response.Success(
                            this@SearchViewModel.state.value.copy(data = tabsResponse.data as List<SearchTabVo>, isLoading = false)
                        )
                        else -> tabsResponse
                    }

                    // When peek yields no state, the current state is reused, so an error keeps
                    // the existing tabs and only changes the error field.
                    val currentState = mappedResponse.peek() as SearchUiState? ?: this@SearchViewModel.state.value
                    var data = currentState.data
                    // A success yields a null event here, which clears any error left by an
                    // earlier response.
                    val event = (mappedResponse as? Response.Error<*>)
                        ?.let { ConsumableEvent(it.toUiErrorFromResponse()) }

                    val newState = currentState.copy(
                        error = event
                    )

                    // Falls back to the default tabs so the screen never gets an empty tab list.
                    if (data.isEmpty()) data = SearchDefaults.defaultTabs

                    // Tabs are hidden while the landing or no-result page is shown
                    val showTabs = !data.any { it is SearchTabVo.LandingTab || it is SearchTabVo.NoResultTab }
                    state.value = newState.copy(data = data, showTabs = showTabs)
                }
        }
    }

    fun doSearch(searchQuery: String, filters: List<FilterSelectedOption>) {
        // A filtered search skips the duplicate check and the debounce. The StateFlow still drops
        // it if it equals the current query state.
        if (filters.isNotEmpty()) {
            state.value = state.value.copy(isLoading = true)
            val selectedFilters = FilterSettings(filters)
            queryState.value = SearchDefaults.defaultQuery.copy(query = searchQuery, filterSettings = selectedFilters)
            return
        }
        // When a correction is active, the corrected query is what gets compared, so submitting
        // the corrected text again does not trigger a new search.
        val correction = queryState.value.searchCorrection?.takeIf { it.correctionType != SearchCorrection.CorrectionType.NONE }
        val query = correction?.query ?: queryState.value.query
        // Returns before isLoading is set, so a repeated query does not leave the loading
        // indicator on.
        if (query == searchQuery) return
        state.value = state.value.copy(isLoading = true)
        queryInput.value = searchQuery.toOptional()

        // Updating the history runs separately from the search. A failure there is only logged and
        // never touches the UI state.
        viewModelScope.launch {
            try {
                searchUseCase.updateSearchHistory(searchQuery)
            } catch (e: Exception) {
                logThrowableWithTag("SKILLZ LOGGER", e)
            }
        }
    }
}
