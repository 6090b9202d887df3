/*
 * Sends the request's query to AnalyticsTracker.trackSearchResults for every result resource,
 * whatever its case or data.
 */
package cz.ixlatia.app.vm.search

import app.analytics.AnalyticsTracker
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.search.SearchResult
import search.items.SearchProductsRequest

class SearchRequestTracker(
    private val request: SearchProductsRequest
) : (Resource<SearchResult?>) -> Unit {
    override fun invoke(resource: Resource<SearchResult?>) {
        AnalyticsTracker.trackSearchResults((request.query))
    }
}
