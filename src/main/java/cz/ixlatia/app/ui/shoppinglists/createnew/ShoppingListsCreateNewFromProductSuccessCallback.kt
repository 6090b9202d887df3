/*
 * Handles a success state from the product-detail create flow. It always refreshes the suggestion
 * chips first. Once a shopping list exists, it invalidates the product user-data cache, then hands
 * true, AddToListBundleKey and the dialog's NavController to setResultAndPopWith.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

import cz.ixlatia.app.ui.shoppinglists.addtolist.AddToListBundleKey
import cz.ixlatia.app.utils.setResultAndPopWith
import cz.ixlatia.app.vm.shoppinglists.ShoppingListsCreateNewViewModel
import cz.ixlatia.app.vm.shoppinglists.ShoppingListsCreateNewUiState

class ShoppingListsCreateNewFromProductSuccessCallback(
    private val dialog: ShoppingListsCreateNewFromProductDetailBottomSheetDialog
) : (ShoppingListsCreateNewUiState) -> Unit {

    override fun invoke(successState: ShoppingListsCreateNewUiState) {
        dialog.showSuggestions(successState.suggestedNames)

        if (successState.shoppingList != null) {
            val productsViewModel: ShoppingListsCreateNewViewModel = this.dialog.viewModel
            productsViewModel.productsUseCase.productRepository.invalidateProductUserDataCache()

            dialog.setResultAndPopWith(
                AddToListBundleKey(),
                true,
                androidx.navigation.fragment.NavHostFragment.findNavController(dialog)
            )
        }
    }
}
