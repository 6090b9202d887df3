/*
 * Routes clicks from many screens through one listener class, where caseId picks which pair of
 * owner and payload types is expected and what action runs. Owner and payload are cast on each
 * click, so a caseId given with the wrong objects throws ClassCastException at click time. Cases
 * cover upsell product clicks, announcement links, order history rows, creating a shopping list,
 * timeslot selection and dismissing a bottom sheet before a callback.
 */
package cz.ixlatia.app.ui.cart.adapter

import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.ixlatia.app.ui.homepage.AnnouncementDetailArguments
import cz.ixlatia.app.ui.homepage.AnnouncementDetailBottomSheet
import cz.ixlatia.app.ui.profile.orderHistory.OrderHistoryAdapter
import cz.ixlatia.app.ui.shoppinglists.createnew.ShoppingListsCreateNewFromProductDetailBottomSheetDialog
import cz.ixlatia.app.ui.timeslots.TimeslotUiModel as TimeslotItem
import cz.ixlatia.app.ui.timeslots.TimeslotsAdapter
import cz.ixlatia.app.ui.timeslots.holder2.TimeSlotItemViewHolder
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.domain.model.upsell.UpsellProductData
import app.deeplink.DeeplinkRegistry
import kotlinx.coroutines.launch
import orders.OrderVo
import app.ui.binding4.BottomSheetCreateListBinding

class DispatchingClickListener(
    private val caseId: Int,
    private val owner: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.caseId) {
            0 -> {
                this.owner as UpsellProductViewHolder
                this.payload as UpsellProductData
                // Tracks the click before telling the cart listener, passing the impression id of
                // the holder's current item, which is null when no item is bound.
                owner.trackMonetizationEvent(MonetizationEvent.Type.CLICK, payload.productId)
                owner.cartListener.onProductNoteChanged(payload, owner.itemData?.impressionId)
            }

            1 -> {
                this.owner as AnnouncementDetailArguments
                this.payload as AnnouncementDetailBottomSheet

                // Without a button link the click does nothing; with one, the sheet is dismissed
                // even if the link then yields no URI.
                owner.buttonLink?.let { link ->
                    payload.dismiss()
                    DeeplinkRegistry.createFromUrl(link)?.uri?.run {
                        payload.viewModel.postUri(false, this)
                    }
                }
            }

            2 -> {
                this.owner as OrderHistoryAdapter
                this.payload as OrderVo

                owner.onOrderClick(payload)
            }

            3 -> {
                this.owner as BottomSheetCreateListBinding
                this.payload as ShoppingListsCreateNewFromProductDetailBottomSheetDialog

                // Surrounding whitespace is trimmed, so input of only spaces reaches createList as
                // an empty name.
                val listName = owner.nameInput.text.toString().trim()
                val viewModel = payload.viewModel
                // Launched in viewModelScope, so list creation is cancelled if the view model is
                // cleared.
                viewModel.viewModelScope.launch {
                    viewModel.createList(listName)
                }
            }

            4 -> {
                this.owner as TimeslotsAdapter.SlotViewHolder
                this.payload as TimeslotItem.QuarterSlot

                owner.onClick(payload.slot)
            }

            5 -> {
                this.owner as BottomSheetDialog
                this.payload as () -> Unit

                // The dialog is dismissed before the callback runs.
                owner.dismiss()
                payload.invoke()
            }

            else -> {
                this.owner as TimeSlotItemViewHolder
                this.payload as TimeslotItem.Express

                owner.onSlotClick(payload.slot)
            }
        }
    }
}
