/*
 * Hosts the chef home page as a child fragment. On first creation only, it forwards the navigation
 * arguments to at most one chef screen.
 */
package cz.ixlatia.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import com.sezamo.app.R
import cz.ixlatia.chef.model.transactionarguments.RecipesArguments
import cz.ixlatia.chef.ui.homepage.ChefHomepageFragment
import cz.ixlatia.chef.ui.homepage.ToChefRecipesHomeAction

/**
 * The chef's entry (`chefWrapper`, deep link `groceryapp://chef`): shows the chef home, and goes on
 * to the favourites, the recipe or the tag's recipes its arguments name.
 */
class ChefNavigationWrapperFragment : NavigationFragment() {

    private val navArgs: ChefNavigationWrapperFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.screen_chef_navigation_wrapper, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment and the back stack are restored. Repeating this would
        // stack a second home and navigate again.
        if (savedInstanceState != null) return
        // commitNow puts the home in place synchronously, before the navigation below runs.
        childFragmentManager.beginTransaction().replace(R.id.fragmentWrapper, ChefHomepageFragment()).commitNow()
        val args = navArgs
        // Only the first matching argument is used: favourites win over a recipe id, and a recipe
        // id wins over a slug.
        when {
            args.goToFavorites -> navController.navigate(R.id.toChefFavoritesFragment)
            // -1 means that no recipe was given.
            args.recipeId != -1L -> navController.navigate(R.id.toChefRecipeDetail, bundleOf("recipeId" to args.recipeId))
            // Slugs come comma-separated, so "a,b" becomes a list of two.
            args.slug.isNotEmpty() -> navController.navigate(ToChefRecipesHomeAction(RecipesArguments(args.slug.split(","))))
        }
    }
}
