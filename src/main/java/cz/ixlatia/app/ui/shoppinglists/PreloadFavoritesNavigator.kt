/*
 * Handles any UI error from the preload shopping list screen by navigating to the favorites
 * destination, whatever the error holds.
 */
package cz.ixlatia.app.ui.shoppinglists

import com.sezamo.app.R
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.framework.uiState.UiError

class PreloadFavoritesNavigator(val fragment: PreloadShoppingListFragment) : (UiError) -> Unit {
    override fun invoke(uiError: UiError) {
        val findNavController = this.fragment.findNavController()
        findNavController.navigate(R.id.favoriteFragment, null, null, null)
    }
}
