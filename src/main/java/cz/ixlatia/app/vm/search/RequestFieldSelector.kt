package cz.ixlatia.app.vm.search

import searchmodel.SearchRequest

// Only requests passing this check are handled by the no-result tab.
internal val RequestFieldSelector: (SearchRequest) -> Boolean = SearchRequest::isValid
