/*
 * Turns homepage actions from the adapter and its widgets into navigation calls on the hosting
 * fragment's controller. Each method builds directions or an argument bundle and navigates at
 * once.
 */
package cz.ixlatia.chef.ui.homepage

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import com.sezamo.app.R
import cz.ixlatia.chef.model.transactionarguments.RecipesArguments
import cz.ixlatia.chef.ui.widgets.recipematic.RecipeMaticView

class ChefHomepageNavigator(val fragment: ChefHomepageFragment) : HomepageView {

    override fun openRecipe(slug: String) {
        fragment.apply {
            // The single slug is wrapped in a one-element list for RecipesArguments.
            navController().navigate(ToChefRecipesHomeAction(RecipesArguments(listOf(slug))))
        }
    }

    override fun openSearch() {
        fragment.navController().navigate(ActionOnlyNavDirections(R.id.toChefSearch))
    }

    override fun openFilter() {
        fragment.navController().navigate(ToChefFilterAction())
    }

    /**
     * fromTab is not used; every call goes to the favorites destination.
     */
    override fun openAllRecipes(fromTab: RecipeMaticView.Tab) {
        fragment.navController().navigate(ActionOnlyNavDirections(R.id.toChefFavoritesFragment))
    }

    /**
     * This navigates exactly as openRecipe does for the same slug.
     */
    override fun showError(slug: String) {
        fragment.apply {
            navController().navigate(ToChefRecipesHomeAction(RecipesArguments(listOf(slug))))
        }
    }

    override fun selectRecipe(id: Long) {
        fragment.apply {
            // The id is passed under the key recipeId, so the detail destination must read it by
            // that name. No nav options or extras are given.
            navController().navigate(R.id.toRecipeDetail, Bundle().apply { putLong("recipeId", id) }, null, null)
        }
    }
}
