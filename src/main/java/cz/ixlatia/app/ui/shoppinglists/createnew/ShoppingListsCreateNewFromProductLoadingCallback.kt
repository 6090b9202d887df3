/*
 * Passes each loading flag straight to the product-detail create dialog's setLoading method.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

class ShoppingListsCreateNewFromProductLoadingCallback(
    private val dialog: ShoppingListsCreateNewFromProductDetailBottomSheetDialog
) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        dialog.setLoading(loading)
    }
}
