/*
 * Function-typed callback that passes each loading flag to the order dialog's setLoading.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

class CreateFromOrderLoadingCallback(
    private val dialog: ShoppingListCreateFromOrderBottomSheetDialog,
) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        dialog.setLoading(state)
    }
}
