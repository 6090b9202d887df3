/*
 * Cancels the pending permission request whichever button of the dialog is pressed.
 */
package cz.ixlatia.app.ui.pickup.list

import android.content.DialogInterface
import cz.ixlatia.common.PermissionRequestHandle

class RequestDialogClickListener(private val request: PermissionRequestHandle) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        request.cancel()
    }
}
