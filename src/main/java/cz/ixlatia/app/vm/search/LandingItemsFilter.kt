/*
 * Drops query items from the landing tab's current list and publishes the rest as a successful
 * result.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.domain.common.Resource
import search.items.SearchListItem

internal class LandingItemsFilter(private val viewModel: SearchLandingTabViewModel) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        val data = viewModel.landingState.value.data
        val newData = data.filterNot { it is SearchListItem.QueriesItem }
            .take(5 + 5)
        viewModel.run {
            updateLandingState(Resource.Success(newData))
        }
    }
}
