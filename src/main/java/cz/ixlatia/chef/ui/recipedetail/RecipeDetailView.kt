package cz.ixlatia.chef.ui.recipedetail

import cz.ixlatia.domain.model.chef.ChefRecipeDetailImage

/** Told of a click on one of the recipe's step images. */
interface RecipeDetailView {
    fun onImageClicked(image: ChefRecipeDetailImage)
}
