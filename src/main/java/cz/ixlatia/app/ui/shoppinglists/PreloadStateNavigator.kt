/*
 * Handles each preload state by removing the fragment's progress indicator first. Once the state
 * holds a shopping list, it opens the shopping list screen with that list's id and the shopping
 * list code from the fragment's navigation arguments.
 */
package cz.ixlatia.app.ui.shoppinglists

import androidx.navigation.NavOptions
import com.sezamo.app.R
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.app.vm.shoppinglists.PreloadShoppingListUiState
import app.ui2.ProgressIndicatorHelper

class PreloadStateNavigator(private val fragment: PreloadShoppingListFragment) : (PreloadShoppingListUiState) -> Unit {

    override fun invoke(state: PreloadShoppingListUiState) {
        val fragment = this.fragment
        // Runs before the null check, so the indicator is removed on every state, with or without
        // a list.
        ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
        val shoppingList = state.shoppingList
        if (shoppingList != null) {
            val id = shoppingList.id
            val navController = fragment.findNavController()
            val shoppingListCode = fragment.navArgs.shoppingListCode
            val args = ShoppingListFragmentArgs(id, shoppingListCode)
            // Pops the entries above favorites but keeps favorites itself, so the preload screen
            // leaves the back stack when favorites lies below it.
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.favoriteFragment, false).build()
            navController.navigate(R.id.toShoppingList, args.toBundle(), navOptions, null)
        }
    }
}
