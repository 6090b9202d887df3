package cz.ixlatia.app.vm.filter

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.Filter

/** Hands each loaded filter structure to the view model's subjects. */
internal class FilterStateUpdater(
    private val viewModel: FilterViewModel
) : (Resource<Filter>) -> Unit {
    override fun invoke(resource: Resource<Filter>) {
        viewModel.filterWrapper.updateFilterStructure(resource)
    }
}
