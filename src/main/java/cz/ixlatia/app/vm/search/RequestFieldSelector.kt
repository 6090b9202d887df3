package cz.ixlatia.app.vm.search

import search.items.SearchState

// Only requests passing this check are handled by the no-result tab.
internal val RequestFieldSelector: (SearchState) -> Boolean = SearchState::shouldSearch
