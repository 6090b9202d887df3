/*
 * Builds a clear-cart confirmation dialog. Confirming posts a wrapped Unit event to the cart state
 * view model, while cancelling only closes the dialog.
 */
package cz.ixlatia.app.ui.cart

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import cz.ixlatia.common.ConsumableEvent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.sezamo.app.R
import cz.ixlatia.app.vm.cart.CartStateViewModel

class CartEmptyFragment : DialogFragment() {
    /**
     * Scoped to the activity, so any screen holding the same activity's view model instance can
     * observe the posted event.
     */
    private val viewModel by activityViewModels<CartStateViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.cart_dialog_clear_cart_title)
            .setMessage(R.string.cart_dialog_clear_cart_message)
            .setNegativeButton(R.string.bt_cancel, null)
            .setPositiveButton(R.string.cart_dialog_clear_cart_submit) { _, _ ->
                viewModel.cartResult.postValue(ConsumableEvent(Unit))
            }
            .create()
    }
}
