/*
 * Forwards a clicked recipe id to the view's current listener, and does nothing while that
 * listener is null.
 */
package cz.ixlatia.chef.ui.widgets.recipematic

class RecipeIdClickHandler(
  private val recipeMaticView: RecipeMaticView
) : (Long) -> Unit {

  override fun invoke(recipeId: Long) {
    recipeMaticView.listener?.selectRecipe(recipeId)
  }
}
