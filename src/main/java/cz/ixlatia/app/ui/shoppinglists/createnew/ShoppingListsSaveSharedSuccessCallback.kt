/*
 * Handles a success state from saving a shared shopping list. When the state carries a list, it
 * invalidates the product user-data cache, dismisses the dialog and navigates into the shopping
 * list graph with the list's ID and name. Unlike the create-new path, it shows no suggestions, and
 * it pops the back stack to favoriteFragment during the navigation.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

import android.os.Bundle
import androidx.navigation.NavOptions
import com.sezamo.app.R
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.app.vm.shoppinglists.ShoppingListsCreateNewUiState
import cz.ixlatia.app.vm.shoppinglists.ShoppingListsSaveSharedViewModel

class ShoppingListsSaveSharedSuccessCallback(
    private val dialog: ShoppingListsSaveSharedBottomSheetDialog
) : (ShoppingListsCreateNewUiState) -> Unit {

    override fun invoke(successState: ShoppingListsCreateNewUiState) {
        val shoppingList = successState.shoppingList
        if (shoppingList != null) {
            val productsViewModel: ShoppingListsSaveSharedViewModel = this.dialog.viewModel
            productsViewModel.productsUseCase.productRepository.invalidateProductUserDataCache()
            dialog.dismiss()

            val navController = this.dialog.findNavController()

            val shoppingListId = shoppingList.id
            val shoppingListName = shoppingList.name
            // Navigation arguments of the shopping list graph
            val arguments = HashMap<String, Any>()
            arguments["shoppingListId"] = shoppingListId
            // A null name throws here, after the dismiss and the cache invalidation, so the
            // navigation below is skipped.
            if (shoppingListName == null) {
                throw IllegalArgumentException("Argument \"shoppingListName\" is marked as non-null but was passed a null value.")
            }
            arguments["shoppingListName"] = shoppingListName
            // Pops every destination above favoriteFragment and keeps favoriteFragment itself,
            // because inclusive is false.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.favoriteFragment, false)
                .build()
            val bundle = Bundle()
            if (arguments.containsKey("shoppingListId")) {
                bundle.putLong("shoppingListId", arguments["shoppingListId"] as Long)
            }
            if (arguments.containsKey("shoppingListName")) {
                bundle.putString("shoppingListName", arguments["shoppingListName"] as String)
            }

            navController.navigate(
                R.id.toShoppingListGraph,
                bundle,
                navOptions
            )
        }
    }
}
