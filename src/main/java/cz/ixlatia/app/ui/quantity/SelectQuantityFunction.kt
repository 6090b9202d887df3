/*
 * Turns a quantity picked in the adapter into a view model update, run as a coroutine.
 */
package cz.ixlatia.app.ui.quantity

import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.vm.product.selector.updateProductQuantity
import kotlinx.coroutines.launch

class SelectQuantityFunction(private val dialog: ProductQuantityBottomSheetDialog) : (QuantityVo) -> Unit {
    override fun invoke(quantity: QuantityVo) {
        val viewModel = dialog.viewModel
        // Launched in viewModelScope, so the update is not cancelled when the dialog's view goes
        // away, only when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.updateProductQuantity(quantity.quantity)
        }
    }
}
