/*
 * Applies each quantity state to the dialog: the available quantities replace the adapter's list,
 * and a pending close event that is not yet handled triggers RefreshAndCloseHandler.
 */
package cz.ixlatia.app.ui.quantity

import cz.ixlatia.app.vm.product.selector.ProductQuantityUiState

class QuantityStateHandler(private val dialog: ProductQuantityBottomSheetDialog) : (ProductQuantityUiState) -> Unit {
    override fun invoke(it: ProductQuantityUiState) {
        dialog.adapter.submitList(it.available)

        it.consumeClose?.handleIfNotHandled(RefreshAndCloseHandler(dialog))
    }
}
