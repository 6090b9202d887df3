/*
 * Function-typed callback that passes each loading flag straight to the cart dialog's setLoading.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

class CreateFromCartLoadingCallback(
    private val dialog: ShoppingListCreateFromCartBottomSheetDialog,
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        dialog.setLoading(isLoading)
    }
}
