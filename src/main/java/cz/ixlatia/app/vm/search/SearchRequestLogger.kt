/*
 * Reports the request's query to analytics for every resource passed in, whatever its state or
 * content.
 */
package cz.ixlatia.app.vm.search

import app.analytics.AnalyticsTracker
import cz.ixlatia.domain.common.Resource
import search.items.SearchState

internal class SearchRequestLogger(
    private val request: SearchState
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        AnalyticsTracker.trackSearchResults(request.query)
    }
}
