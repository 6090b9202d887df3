/*
 * Forwards each loaded filter resource to the view model's wrapper, which stores it and resolves
 * unknown selected options.
 */
package cz.ixlatia.app.vm.filter.base

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.Filter

internal class ResourceForwarder(private val viewModel: FilterBaseViewModel) :
    (Resource<Filter>) -> Unit {
    override fun invoke(resource: Resource<Filter>) {
        viewModel.filterWrapper.updateFilterStructure(resource)
    }
}
