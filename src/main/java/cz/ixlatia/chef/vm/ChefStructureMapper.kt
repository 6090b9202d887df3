/*
 * Pushes the attribute list from a resource into the search view model's suggestions subject,
 * whatever the resource's status.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import app.chef.recipe.ChefSearchItem

class ChefStructureMapper(private val vm: ChefSearchViewModel) : (Resource<List<ChefSearchItem.Attributes>>) -> Unit {
    override fun invoke(resource: Resource<List<ChefSearchItem.Attributes>>) {
        // A null payload sends nothing, so a Processing or Error resource without data leaves
        // suggestions unchanged.
        when (resource) {
            is Resource.Success -> resource.data?.let { vm.suggestions.onNext(it) }
            is Resource.Processing -> resource.data?.let { vm.suggestions.onNext(it) }
            else -> resource.data?.let { vm.suggestions.onNext(it) }
        }
    }

}
