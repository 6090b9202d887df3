package app.shoppinglist.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import complaint.ComplaintCallCenterInfo
import cz.ixlatia.app.ui.shoppinglists.addtolist.ShoppingListsAddToListAdapter
import cz.ixlatia.app.ui.shoppinglists.routines.DaysAdapter
import app.shoppinglist.vo.ShoppingListAddToListPreviewVo
import pellevik.PelleVikDayVo

/** Click listener shared by several lists; [type] decides how [adapter] and [item] are used. */
class ClickListener(
        val type: Int,
        val adapter: Any,
        val item: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            TYPE_CALL_CENTER -> {
                // Each branch casts both fields. A mismatched pair throws ClassCastException on
                // click, not when the listener is built.
                adapter as CallCenterInfoViewHolder
                item as ComplaintCallCenterInfo
                // A missing email is passed on as null.
                adapter.listener.onCommentChanged(item.customerCare?.email)
            }
            TYPE_DAYS -> {
                adapter as DaysAdapter
                item as PelleVikDayVo
                adapter.onDaySelected(item.dayOfWeek)
            }
            TYPE_ADD_TO_LIST -> {
                adapter as ShoppingListsAddToListAdapter
                item as ShoppingListAddToListPreviewVo
                adapter.clickListener.onListSelected(item.id)
            }
            else -> {
                // Any type other than the three constants lands here, so adapter must be a
                // BottomSheetDialog and item a no-argument lambda.
                adapter as BottomSheetDialog
                item as () -> Unit
                // The sheet is dismissed before the action runs, so the action always sees it
                // closed.
                adapter.dismiss()
                item.invoke()
            }
        }
    }

    /**
     * TYPE_CALL_CENTER is 0 and the others are 1 and 2. The values must stay distinct, because any
     * other value takes the bottom-sheet branch.
     */
    companion object {
        const val TYPE_ADD_TO_LIST = 1
        const val TYPE_DAYS = 2
        const val TYPE_CALL_CENTER = 0
    }
}
