/*
 * Passes the type of the given PromoMenuItem to a callback when the dialog is cancelled.
 */
package app.ui.benefit

import android.content.DialogInterface
import menu.PromoMenuItem

class DialogCancelListener(
    val onCancelCallback: (Any?) -> Unit,
    val item: PromoMenuItem,
) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        onCancelCallback(item.type)
    }
}
