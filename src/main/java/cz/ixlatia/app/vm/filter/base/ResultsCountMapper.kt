/*
 * Converts a result-count resource into a search-state resource, keeping its Success, Processing
 * or Error state and the error details.
 */
package cz.ixlatia.app.vm.filter.base

import cz.ixlatia.app.ui.filter.SearchResultState
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.NumberOfResults

internal object ResultsCountMapper : (Resource<NumberOfResults>) -> Resource<SearchResultState?> {
    override fun invoke(resource: Resource<NumberOfResults>): Resource<SearchResultState?> =
            when (resource) {
                is Resource.Success -> Resource.Success(stateOf(resource.data))
                is Resource.Processing -> Resource.Processing(stateOf(resource.data))
                is Resource.Error -> Resource.Error(
                        resource.source,
                        resource.message,
                        stateOf(resource.data),
                        resource.type
                )
            }

    /**
     * Null data stays null; a count above zero gives Results with that count, and zero or less
     * gives Empty, so 3 gives Results(3) and 0 gives Empty.
     */
    private fun stateOf(data: NumberOfResults?): SearchResultState? =
            data?.let { if (it.resultsCount > 0) SearchResultState.Results(it.resultsCount) else SearchResultState.Empty.instance }
}
