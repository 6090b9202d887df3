/*
 * Clears the landing fragment's dialog reference whenever its dialog is dismissed.
 */
package cz.ixlatia.app.ui.search.fragment

import android.content.DialogInterface

class SearchDialogDismissListener(private val fragment: SearchLandingTabFragment) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        fragment.dialog = null
    }
}
