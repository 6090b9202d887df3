/*
 * Applies a chosen item to a DropdownView, redrawing it and notifying its listener only when the
 * selection changes.
 */
package app.dropdown

import cz.ixlatia.ds.components.dropdown.DropdownView

class DropdownViewBinder(val view: DropdownView): DropdownListener {
    override fun onItemSelected(data: DropdownData?) {
        if (data != view.selectedItem) {
            view.selectedItem = data
            view.refreshAppearance()
            view.listener?.onItemSelected(data)
        }
    }
}
