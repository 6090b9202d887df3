/*
 * Routes a dialog button click by kind: 0 launches a permission request, and any other value
 * deletes a shopping list through that fragment's view model. The target is cast to the type the
 * kind requires, so a mismatch throws ClassCastException.
 */
package cz.ixlatia.app.ui.pickup.list

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.ui.shoppinglists.ShoppingListFragment
import cz.ixlatia.common.PermissionRequestHandle
import kotlinx.coroutines.launch

class DialogClickListener(val target: Any?, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (target as PermissionRequestHandle).launch()
            else -> {
                val viewModel = (target as ShoppingListFragment).viewModel
                // The deletion is a suspend call, so it runs in viewModelScope and is cancelled
                // along with that view model.
                viewModel.viewModelScope.launch { viewModel.deleteList() }
            }
        }
    }
}
