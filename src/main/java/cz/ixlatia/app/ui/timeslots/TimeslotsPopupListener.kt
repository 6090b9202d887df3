package cz.ixlatia.app.ui.timeslots

import destination.vo.DestinationVo2

/**
 * The destination popup's listener ([TimeslotsPopupAdapter] takes it as the popup's
 * [OptionsPopupWindow.PopupListener]).
 */
typealias TimeslotsPopupListener = OptionsPopupWindow.PopupListener

/** A destination row was tapped: the popup closes and the destination is handed on. */
fun OptionsPopupWindow.PopupListener.onItemClicked(popup: OptionsPopupWindow, item: DestinationVo2) {
    popup.dismiss()
    onOptionSelected(item)
}

/**
 * The trailing "add destination" row was tapped: the popup closes and the listener's `onDismiss`
 * runs, which in [TimeslotsNavigationListener] opens the address type screen.
 */
fun OptionsPopupWindow.PopupListener.onAddDestinationClicked(popup: OptionsPopupWindow) {
    popup.dismiss()
    onDismiss()
}
