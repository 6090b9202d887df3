/*
 * Reports the request's query to analytics as search results whenever invoked. The resource passed
 * in is ignored, so every outcome is tracked.
 */
package cz.ixlatia.app.vm.search

import app.analytics.AnalyticsTracker
import cz.ixlatia.domain.common.Resource
import search.items.SearchProductsRequest

internal class SearchRequestTracker2(private val request: SearchProductsRequest) : (Resource<*>) -> Unit {

    override fun invoke(p1: Resource<*>) {
        AnalyticsTracker.trackSearchResults(request.query)
    }
}
