/*
 * Passes each loading flag straight to the create-new dialog's setLoading method.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

class ShoppingListsCreateNewLoadingCallback(
    private val dialog: ShoppingListsCreateNewBottomSheetDialog
) : Function1<Boolean, Unit> {

    override fun invoke(loading: Boolean) {
        dialog.setLoading(loading)
    }
}
