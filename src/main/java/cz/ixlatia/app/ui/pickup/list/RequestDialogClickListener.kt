package cz.ixlatia.app.ui.pickup.list

import android.content.DialogInterface
import cz.ixlatia.common.PermissionRationale

/**
 * Cancels the rationale request whichever button was pressed.
 */
class RequestDialogClickListener(private val request: PermissionRationale.Request) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        request.cancel()
    }
}
