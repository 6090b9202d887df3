/*
 * Receives new filter settings and republishes the current search request with them, which reloads
 * the tab.
 */
package cz.ixlatia.app.ui.search.fragment

import cz.ixlatia.app.vm.search.SearchDefaults
import cz.ixlatia.app.vm.search.SearchProductTabViewModel
import cz.ixlatia.domain.model.FilterSettings

/**
 * Manages new [FilterSettings], to reload the search tab with new filters
 *
 */
class FilterSettingsHandler(private val fragment: SearchProductTabFragment) : (FilterSettings) -> Unit {

    override fun invoke(filterSettings: FilterSettings) {
        val requestSubject = fragment.viewModel.requestSubject
        // Nothing is emitted when no request exists yet or the settings are unchanged. Otherwise
        // the copy also resets paging and sort to defaults and sets isFuzzy, so a changed filter
        // never keeps the old paging or sort.
        requestSubject.value
            ?.takeIf { it.filterSettings != filterSettings }
            ?.let { request ->
                requestSubject.onNext(
                    request.copy(
                        filterSettings = filterSettings,
                        isFuzzy = true,
                        pagingManager = SearchProductTabViewModel.DEFAULT_PAGING,
                        selectedSort = SearchDefaults.defaultSort
                    )
                )
            }
    }
}
