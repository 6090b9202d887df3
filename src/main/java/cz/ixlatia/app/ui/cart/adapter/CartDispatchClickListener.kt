/*
 * Routes a click to one of eight actions picked by an integer kind: adding a cart product, calling
 * customer care, toggling a filter checkbox, opening a pharmacy footer link, choosing a shopping
 * list, running a bottom-sheet callback, deleting a child entry, or opening a recipe image. Target
 * and payload are cast to the types each kind expects, so a mismatched pair throws
 * ClassCastException. Kinds 0 to 5 and 7 have branches. Any other value, 6 included, runs the
 * recipe image branch.
 */
package cz.ixlatia.app.ui.cart.adapter

import android.view.View
import androidx.compose.animation.core.h_2
import app.cart.items.CartItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.checkbox.MaterialCheckBox
import complaint.ComplaintCallCenterInfo
import cz.ixlatia.app.ui.filter.FilterAdapter
import cz.ixlatia.app.ui.filter.FilterItem
import cz.ixlatia.app.ui.search.adapter.SearchSellerAdapter
import cz.ixlatia.app.ui.shoppinglists.addtolist.ShoppingListsAddToListAdapter
import cz.ixlatia.baby_club.ui.fragment.ChildListAdapter
import cz.ixlatia.chef.ui.recipedetail.ChefRecipeDetailImageAdapter
import cz.ixlatia.domain.model.Child
import cz.ixlatia.domain.model.chef.ChefRecipeDetailImage
import app.shoppinglist.ui.CallCenterInfoViewHolder
import search.items.SearchListItem
import app.shoppinglist.vo.ShoppingListAddToListPreviewVo

/** Shared click listener; [kind] selects the action run on [target] with [payload]. */
class CartDispatchClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as CartItemViewHolder).cartActions.onProductAdd(payload as CartItem.ProductItem)
            1 -> {
                val holder = target as CallCenterInfoViewHolder
                val item = payload as ComplaintCallCenterInfo
                // The phone is null when customerCare is null, and callPhone receives that null as
                // it is.
                holder.binding.callPhone(item.customerCare?.phone)
            }
            2 -> {
                val item = target as FilterItem.Parameter
                val adapter = payload as FilterAdapter
                // Only a MaterialCheckBox click does anything; a click from any other view leaves
                // the filter untouched.
                val checkBox = view as? MaterialCheckBox
                if (checkBox != null) {
                    // CompoundButton toggles before it calls the click listener, so this is the
                    // new state. Checked selects the option. Unchecked deselects an unlocked
                    // parameter or resets a locked one.
                    val checked = checkBox.isChecked
                    val option = h_2.F0(item.parameter)
                    val listener = adapter.listener
                    if (checked) listener.onOptionSelected(option)
                    else when (item.parameter.isLocked) {
                        false -> listener.onOptionDeselected(option)
                        true -> listener.onOptionReset(option)
                    }
                }
            }
            3 -> {
                val adapter = target as SearchSellerAdapter
                val item = payload as SearchListItem.PharmaFooterItem.PharmaFooterLink
                adapter.clickListener.onLinkClick(item)
            }
            4 -> {
                val adapter = target as ShoppingListsAddToListAdapter
                val item = payload as ShoppingListAddToListPreviewVo
                adapter.clickListener.onListClick(item.id)
            }
            5 -> {
                val dialog = target as BottomSheetDialog
                val block = payload as Function0<Unit>
                dialog.dismiss()
                block.invoke()
            }
            7 -> {
                val holder = target as ChildListAdapter.ChildViewHolder
                val item = payload as Child
                // containerView is only another name for holder, and the holder's onDeleteClick
                // receives the child's id.
                val containerView = holder
                val listener = containerView.onDeleteClick
                listener.invoke(item.id)
            }
            else -> {
                val adapter = target as ChefRecipeDetailImageAdapter
                val item = payload as ChefRecipeDetailImage
                val listener = adapter.clickListener
                listener.onImageClick(item.url)
            }
        }
    }
}
