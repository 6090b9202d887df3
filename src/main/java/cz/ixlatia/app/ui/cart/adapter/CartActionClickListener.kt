/*
 * Routes a click to one of six actions picked by an integer kind: opening a cart product, raising
 * a complaint item's claimed pieces, toggling a filter parameter, choosing a voucher provider,
 * picking a shopping list suggestion, or running a bottom-sheet callback. The creator pairs kind
 * with the target and payload types that branch casts to. A mismatched pair throws
 * ClassCastException. Kinds 0 to 4 have their own branches, and every other value runs the dialog
 * branch.
 */
package cz.ixlatia.app.ui.cart.adapter

import android.view.View
import androidx.compose.animation.core.h_2
import app.cart.items.CartItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import complaint.ComplaintRegularItem
import cz.ixlatia.app.ui.filter.FilterAdapter
import cz.ixlatia.app.ui.filter.FilterItem
import cz.ixlatia.app.ui.profile.mealVouchers.ProviderAdapter
import cz.ixlatia.app.ui.shoppinglists.whisperer.ShoppingListWhispererAdapter
import cz.ixlatia.app.vm.SelectableVoucherProvider
import app.shoppinglist.ui.ComplaintViewHolder
import vm.ProductInfoUiModel as SelectedProduct

/** Shared click listener; [kind] selects the action run on [target] with [payload]. */
class CartActionClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as CartItemViewHolder).cartActions.onProductTap(payload as CartItem.ProductItem)
            1 -> {
                val item = target as ComplaintRegularItem
                val holder = payload as ComplaintViewHolder
                // The item is changed before bind, so the row shows the new count. For example,
                // claimedPieces 2 becomes 3, the holder redraws with 3, and the listener then
                // receives +1 with the item's inventoryId.
                item.claimedPieces += 1
                holder.bind(item)
                holder.listener.onQuantityChanged(1, item.inventoryId)
            }
            2 -> {
                val item = target as FilterItem.Parameter
                val adapter = payload as FilterAdapter
                val option = h_2.F0(item.parameter)
                val listener = adapter.listener
                // A locked parameter is reset and then selected again. An unlocked one is clicked
                // and, if it is already selected, also deselected.
                if (item.parameter.isLocked) {
                    listener.onOptionReset(option)
                    listener.onOptionSelected(option)
                } else {
                    listener.onOptionClicked(option)
                    if (item.parameter.isSelected) listener.onOptionDeselected(option)
                }
            }
            3 -> {
                val adapter = target as ProviderAdapter
                val item = payload as SelectableVoucherProvider
                adapter.onItemClick.invoke(item.provider)
            }
            4 -> {
                val adapter = target as ShoppingListWhispererAdapter
                val item = payload as SelectedProduct
                adapter.listener.onShoppingListSelected(item.id, item.currentPriceAvailabilityId)
            }
            else -> {
                val dialog = target as BottomSheetDialog
                val block = payload as Function0<Unit>
                // The sheet is dismissed before the block runs, so the callback executes after the
                // close request.
                dialog.dismiss()
                block.invoke()
            }
        }
    }
}
