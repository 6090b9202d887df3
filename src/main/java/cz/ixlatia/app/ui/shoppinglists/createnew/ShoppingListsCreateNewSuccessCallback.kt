/*
 * Handles a success state from the create-new flow. It refreshes the suggestion chips first. When
 * the state carries a new shopping list, it invalidates the product user-data cache, dismisses the
 * dialog and navigates into the shopping list graph with the list's ID and name.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

import android.os.Bundle
import com.sezamo.app.R
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.app.vm.shoppinglists.ShoppingListsCreateNewViewModel
import cz.ixlatia.app.vm.shoppinglists.ShoppingListsCreateNewUiState

class ShoppingListsCreateNewSuccessCallback(
    private val dialog: ShoppingListsCreateNewBottomSheetDialog
) : (ShoppingListsCreateNewUiState) -> Unit {

    override fun invoke(successState: ShoppingListsCreateNewUiState) {
        dialog.showSuggestions(successState.suggestedNames)

        val shoppingList = successState.shoppingList
        shoppingList?.let {
            val productsViewModel: ShoppingListsCreateNewViewModel = this.dialog.viewModel
            productsViewModel.productsUseCase.productRepository.invalidateProductUserDataCache()
            dialog.dismiss()

            val navController = this.dialog.findNavController()

            val shoppingListId = shoppingList.id
            val shoppingListName = shoppingList.name
            // Navigation arguments of the shopping list graph
            val arguments = HashMap<String, Any>()
            arguments["shoppingListId"] = shoppingListId
            // A null list name throws here, after the dialog has already been dismissed and the
            // cache invalidated, so no navigation happens.
            if (shoppingListName == null) {
                throw IllegalArgumentException("Argument \"shoppingListName\" is marked as non-null but was passed a null value.")
            }
            arguments["shoppingListName"] = shoppingListName
            val bundle = Bundle()
            // Both keys were set just above, so these checks always pass; the ID is stored as a
            // Long and the name as a String.
            if (arguments.containsKey("shoppingListId")) {
                bundle.putLong("shoppingListId", arguments["shoppingListId"] as Long)
            }
            if (arguments.containsKey("shoppingListName")) {
                bundle.putString("shoppingListName", arguments["shoppingListName"] as String)
            }

            navController.navigate(
                R.id.toShoppingListGraph,
                bundle
            )
        }
    }
}
