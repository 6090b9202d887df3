/*
 * When the dialog closes, clears the fragment's confirmDialog reference first, then calls u on its
 * navigation controller.
 */
package cz.ixlatia.app.ui.auth

import android.content.DialogInterface

class DismissListener(private val fragment: ForgottenPasswordFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        fragment.confirmDialog = null
        fragment.findNavController().u()
    }
}
