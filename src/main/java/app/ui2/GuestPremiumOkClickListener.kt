package app.ui2

import android.content.DialogInterface

/** The guest premium dialog's OK: closes the dialog. */
class GuestPremiumOkClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
