/*
 * Handles a success state from the create-from-order flow: when the state carries a shopping list,
 * it posts true through the dialog's bottom-sheet result contract and dismisses the dialog. It
 * then shows the suggested names whether or not a list was created.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

import cz.ixlatia.app.utils.setBottomSheetResult
import cz.ixlatia.app.vm.shoppinglists.ShoppingListsCreateNewUiState

class CreateFromOrderSuccessCallback(
    private val dialog: ShoppingListCreateFromOrderBottomSheetDialog
) : (ShoppingListsCreateNewUiState) -> Unit {

    override fun invoke(successState: ShoppingListsCreateNewUiState) {
        if (successState.shoppingList != null) {
            dialog.setBottomSheetResult(
                resultHandler = ShoppingListCreateFromOrderBottomSheetDialog.SlResultContract(),
                value = true
            )

            dialog.dismiss()
        }

        dialog.showSuggestions(successState.suggestedNames)
    }
}
