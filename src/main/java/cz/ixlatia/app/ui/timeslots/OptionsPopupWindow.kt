/*
 * A ListPopupWindow anchored to the given view and styled with IxlatiaContextPopup. It lists
 * DestinationVo2 entries through a TimeslotsPopupAdapter built from the listener and this window,
 * which also receives the selected item.
 */
package cz.ixlatia.app.ui.timeslots

import android.content.Context
import android.view.View
import android.widget.ListPopupWindow
import com.sezamo.app.R
import destination.vo.DestinationVo2

class OptionsPopupWindow(
    context: Context,
    anchor: View,
    items: ArrayList<DestinationVo2>,
    selectedItem: DestinationVo2?,
    listener: TimeslotsNavigationListener
) : ListPopupWindow(
    context, null, 0, R.style.IxlatiaContextPopup
) {

    init {
        val adapter = TimeslotsPopupAdapter(listener, this)

        // Anchor view
        anchorView = anchor

        adapter.notifyDataSetChanged()
        adapter.items = items
        adapter.notifyDataSetChanged()
        adapter.selectedItem = selectedItem
        setAdapter(adapter)
    }

    /**
     * Callbacks for a chosen destination and for the popup closing.
     */
    interface PopupListener {
        fun onOptionSelected(selected: DestinationVo2)
        fun onDismiss()
    }
}
