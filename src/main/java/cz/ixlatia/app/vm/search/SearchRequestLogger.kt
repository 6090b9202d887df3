package cz.ixlatia.app.vm.search

import analytics.SearchAnalytics
import cz.ixlatia.domain.common.Resource
import searchmodel.SearchRequest

/**
 * Tracks the query on each combined emission, not once per request.
 */
internal class SearchRequestLogger(
    private val request: SearchRequest
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        SearchAnalytics.trackSearch(request.query)
    }
}
