package app.shoppinglist.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import complaint.ComplaintCallCenterInfo
import cz.ixlatia.app.ui.shoppinglists.addtolist.ShoppingListsAddToListAdapter
import cz.ixlatia.app.ui.shoppinglists.routines.DaysAdapter
import app.shoppinglist.vo.ShoppingListAddToListPreviewVo
import pellevik.PelleVikDayVo

/** Click listener shared by several lists; [type] decides how [adapter] and [item1] are used. */
class ClickListener(
        val type: Int,
        val adapter: Any,
        val item1: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            TYPE_CALL_CENTER -> {
                // Each branch casts both fields. A mismatched pair throws ClassCastException on
                // click, not when the listener is built.
                adapter as CallCenterInfoViewHolder
                item1 as ComplaintCallCenterInfo
                // A missing email is passed on as null.
                adapter.listener.onCommentChanged(item1.customerCare?.email)
            }
            TYPE_DAYS -> {
                adapter as DaysAdapter
                item1 as PelleVikDayVo
                adapter.onDaySelected(item1.dayOfWeek)
            }
            TYPE_UPSELL -> {
                adapter as ShoppingListsAddToListAdapter
                item1 as ShoppingListAddToListPreviewVo
                adapter.clickListener.onListSelected(item1.id)
            }
            else -> {
                // Any type other than the three constants lands here, so adapter must be a
                // BottomSheetDialog and item1 a no-argument lambda.
                adapter as BottomSheetDialog
                item1 as () -> Unit
                // The sheet is dismissed before the action runs, so the action always sees it
                // closed.
                adapter.dismiss()
                item1.invoke()
            }
        }
    }

    /**
     * TYPE_CALL_CENTER is 0 and the others are 1 and 2. The values must stay distinct, because any
     * other value takes the bottom-sheet branch.
     */
    companion object {
        const val TYPE_UPSELL = 1
        const val TYPE_DAYS = 2
        const val TYPE_CALL_CENTER = 0
    }
}
