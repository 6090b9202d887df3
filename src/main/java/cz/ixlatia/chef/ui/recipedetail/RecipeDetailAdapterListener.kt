package cz.ixlatia.chef.ui.recipedetail

/** The recipe detail rows' clicks: the ingredients button, the recipe's links and its images. */
interface RecipeDetailAdapterListener : RecipeDetailView {
    fun onGetIngredientsClicked()

    fun onRecipeLinkClicked(url: String)

    fun onSourceClicked(url: String)
}
