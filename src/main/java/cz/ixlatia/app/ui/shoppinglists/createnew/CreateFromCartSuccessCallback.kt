/*
 * Handles a successful create-new state for the cart sheet. When the state carries a created list,
 * it posts a true result under the cart bundle key and dismisses the sheet.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

import cz.ixlatia.app.ui.shoppinglists.addtolist.CreateFromCartBundleKey
import cz.ixlatia.app.utils.setBottomSheetResult
import cz.ixlatia.app.vm.shoppinglists.ShoppingListsCreateNewUiState

class CreateFromCartSuccessCallback(
    private val dialog: ShoppingListCreateFromCartBottomSheetDialog,
) : (ShoppingListsCreateNewUiState) -> Unit {
    override fun invoke(successState: ShoppingListsCreateNewUiState) {
        if (successState.shoppingList != null) {
            dialog.setBottomSheetResult(CreateFromCartBundleKey(), true)
            dialog.dismiss()
        }
        // This still runs after dismiss when a list was created.
        dialog.showSuggestions(successState.suggestedNames)
    }
}
