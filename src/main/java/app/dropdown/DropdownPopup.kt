/*
 * Builds a list popup anchored to a view and gives it a DropdownAdapter that reports choices to
 * the given binder. The items are set on the adapter before it is attached to the popup.
 */
package app.dropdown

import android.content.Context
import android.view.View
import android.widget.ListPopupWindow
import com.sezamo.app.R

class DropdownPopup (
        context:Context,
        anchor:View,
        data: List<DropdownData>,
        listener:DropdownViewBinder?
):ListPopupWindow(context, null, 0, R.style.Core_DS_Popup) {

    init {
        val adapter = DropdownAdapter(listener, this)
        setAnchorView(anchor)
        adapter.notifyDataSetChanged()
        adapter.items = data
        adapter.notifyDataSetChanged()
        setAdapter(adapter)
    }

}
