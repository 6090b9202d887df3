/*
 * One click listener class serves several screens, choosing the action by id and casting its two
 * untyped arguments to the types that action needs. Wrong argument types fail with
 * ClassCastException only when the view is clicked, not when the listener is made.
 */
package cz.ixlatia.app.ui.homepage

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.ixlatia.app.ui.pickup.list.PickupListFragment
import cz.ixlatia.app.ui.pickup.list.ToMapAction
import cz.ixlatia.domain.model.homepage.CustomerClub
import app.ui.binding4.FragmentPickupListBinding
import app.shoppinglist.model.ShoppingListProductVo
import app.shoppinglist.product.ShoppingListProductViewHolder

internal class DispatchingClickListener(private val id: Int, private val arg1: Any?, private val arg2: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(id) {
            // Id 0 comes from ClubAdapter: the listener is read from the adapter on each click,
            // and each club maps to one section callback.
            0 -> {
                val data = arg1 as CustomerClub
                val adapter = arg2 as ClubAdapter
                val listener = adapter.listener
                when (data) {
                    CustomerClub.PREMIUM -> listener.onSectionRefresh()
                    CustomerClub.BABY_CLUB -> listener.onSectionOpen()
                    CustomerClub.SENIOR_CLUB -> listener.onSectionClose()
                    CustomerClub.SUNDAY_SALE -> listener.onSectionRetry()
                }
            }
            1 -> {
                val fragment = arg1 as PickupListFragment
                val binding = arg2 as FragmentPickupListBinding
                val navController = fragment.navController()
                val directions = ToMapAction()
                // The toggle is read at click time, so the map opens with whatever the switch
                // shows at that moment.
                directions.arguments.put("showOnlyPublic", binding.showOnlyPublicToggle.isChecked)
                navController.navigate(directions)
            }
            2 -> {
                val viewHolder = arg1 as ShoppingListProductViewHolder
                val product = arg2 as ShoppingListProductVo
                viewHolder.listener.onQuantityChanged(product.id, product.currentPriceId)
            }
            else -> {
                val bottomSheetDialog = arg1 as BottomSheetDialog
                val onShowTimeSlots = arg2 as Function0<Unit>
                bottomSheetDialog.dismiss()
                onShowTimeSlots.invoke()
            }
        }
    }
}
