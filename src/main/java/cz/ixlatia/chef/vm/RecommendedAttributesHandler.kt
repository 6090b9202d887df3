/*
 * Pushes the selected and recommended attributes of a successful result into
 * ChefRecipeAttributesViewModel. Other kinds of resource, and a success without data, leave it
 * unchanged.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecommendedAttributesWrapper

class RecommendedAttributesHandler(
    private val viewModel: ChefRecipeAttributesViewModel
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        if (resource is Resource.Success<*>) {
            val attributes = resource.data as ChefRecommendedAttributesWrapper?
            attributes?.let {
                viewModel.selectedAttributes.onNext(it.selected)
                viewModel.recommendedAttributes.onNext(it.recommended)
            }
        }
    }
}
