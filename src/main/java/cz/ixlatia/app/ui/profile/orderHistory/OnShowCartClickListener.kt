/*
 * Adapts a no-argument callback to a dialog button listener, ignoring which dialog and button
 * fired it.
 */
package cz.ixlatia.app.ui.profile.orderHistory

import android.content.DialogInterface

class OnShowCartClickListener(
    private val onShowCartClick: () -> Unit,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        onShowCartClick()
    }
}
