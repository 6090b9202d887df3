/*
 * Click handler for the create-from-order sheet. It reads the trimmed name from the binding,
 * bundles it with the order id argument and the items it was given, and starts the view model's
 * list creation in a coroutine.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

import androidx.lifecycle.viewModelScope
import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.shoppinglists.order.CreateFromOrderData
import app.ui.binding4.BottomSheetCreateListBinding
import cz.ixlatia.app.ui.shoppinglists.vo.ShoppingListItemParcelable
import cz.ixlatia.app.vm.shoppinglists.createListFromOrder

class CreateFromOrderClickListener(
    val binding: BottomSheetCreateListBinding,
    val dialog: ShoppingListCreateFromOrderBottomSheetDialog,
    val listItems: List<ShoppingListItemParcelable>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listName = binding.textInputEditTextName.text.toString().trim()
        val viewModel = dialog.viewModel
        // With no arguments bundle, the order id falls back to 0. Bundle.getLong also returns 0
        // when the key is absent, so both cases send order id 0.
        val createFromOrderData =
            CreateFromOrderData(
                orderId = dialog.arguments?.getLong("ARGUMENT_ORDER_ID") ?: 0L,
                name = listName,
                products = listItems,
            )
        // Launched in the view model's coroutine scope
        viewModel.viewModelScope.launch {
            viewModel.createListFromOrder(createFromOrderData)
        }
    }
}
