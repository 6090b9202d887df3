/*
 * Turns a result count resource into the search result state the screen shows, keeping Success,
 * Processing or Error as it was. A positive count becomes Results with that count, zero or less
 * becomes the shared Empty instance, and null data stays null.
 */
package cz.ixlatia.app.vm.filter

import cz.ixlatia.app.ui.filter.SearchResultState
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.NumberOfResults

object ResultsCountMapper : Function1<Resource<NumberOfResults>, Resource<SearchResultState?>> {

    override fun invoke(resource: Resource<NumberOfResults>): Resource<SearchResultState?> {
        return when (resource) {
            is Resource.Success -> {
                Resource.Success(
                    resource.data?.let {
                        // Example: resultsCount 12 gives Results(12), while 0 gives
                        // Empty.instance.
                        if (it.resultsCount > 0) SearchResultState.Results(it.resultsCount) else SearchResultState.Empty.instance
                    }
                )
            }
            is Resource.Processing -> {
                Resource.Processing(
                    resource.data?.let {
                        if (it.resultsCount > 0) SearchResultState.Results(it.resultsCount) else SearchResultState.Empty.instance
                    }
                )
            }
            is Resource.Error -> {
                // The error keeps its source, message and type; only the data is converted.
                Resource.Error(
                    resource.source,
                    resource.message,
                    resource.data?.let {
                        if (it.resultsCount > 0) SearchResultState.Results(it.resultsCount) else SearchResultState.Empty.instance
                    },
                    resource.type
                )
            }
        }
    }
}
