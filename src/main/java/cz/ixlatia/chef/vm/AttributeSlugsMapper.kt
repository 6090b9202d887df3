package cz.ixlatia.chef.vm

import cz.ixlatia.domain.model.chef.ChefRecipeAttribute

class AttributeSlugsMapper(
    private val viewModel: ChefRecipeAttributesViewModel
) : (List<ChefRecipeAttribute>) -> Any {

    override fun invoke(attributes: List<ChefRecipeAttribute>): Any {
        // Asks for 20 recipes matching the attribute slugs, offset by the number of items already
        // loaded.
        return viewModel.repo.getFilteredRecipes(
            attributes.map { it.slug },
            20,
            viewModel.loadedItems.z()?.size ?: 0
        )
    }
}
