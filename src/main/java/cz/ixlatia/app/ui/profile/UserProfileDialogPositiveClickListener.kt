/*
 * Handles the dialog's positive button by asking the profile fragment to change the country; the
 * dialog and button index are ignored.
 */
package cz.ixlatia.app.ui.profile

import android.content.DialogInterface

class UserProfileDialogPositiveClickListener(private val fragment: UserProfileFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.onChangeCountry()
    }
}
