/*
 * Receives each filter fetch result for ChefFiltersViewModel and pushes it into filterResults.
 * Before that, it adopts the server's selected values if preset attributes are still set.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.chef.ChefFilterWrapper

class FilterSelectionHandler(
    private val viewModel: ChefFiltersViewModel
) : (Resource<ChefFilterWrapper>) -> Unit {

    override fun invoke(resource: Resource<ChefFilterWrapper>) {
        // Preset attributes are replaced once by the selection of the first successful result
        if (resource is Resource.Success && !viewModel.attributes.isEmpty() && resource.data != null) {
            val data = resource.data!!
            // Filters with no selected value or slug are skipped, and repeated names keep the last
            // slug.
            val selectedFilters = data.filters
                .mapNotNull { filter ->
                    filter.selectedValue?.slug?.let {
                        filter.name to it
                    }
                }
                .toMap()

            // This is pushed while attributes is still set, so the view model maps this selection
            // to the preset slugs again.
            viewModel.selectedFilters.onNext(HashMap(selectedFilters))
            viewModel.attributes = null.toOptional()
        }
        viewModel.filterResults.onNext(resource)
    }
}
