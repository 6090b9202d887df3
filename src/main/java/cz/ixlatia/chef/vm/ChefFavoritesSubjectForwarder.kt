/*
 * Pushes the item list from a search resource into the search view model's results subject.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import app.chef.recipe.ChefSearchItem

class ChefFavoritesSubjectForwarder(private val vm: ChefSearchViewModel) : (Resource<List<ChefSearchItem>?>) -> Unit {
    override fun invoke(resource: Resource<List<ChefSearchItem>?>) {
        // Every status, errors included, forwards its data when present, and a null payload sends
        // nothing to results.
        when (resource) {
            is Resource.Success -> resource.data?.let { vm.results.onNext(it) }
            is Resource.Processing -> resource.data?.let { vm.results.onNext(it) }
            else -> resource.data?.let { vm.results.onNext(it) }
        }
    }

}
