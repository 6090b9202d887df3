/*
 * Builds and shows, in one call, an alert dialog with a title, a message converted through
 * toHtmlSpanned and a single OK button.
 */
package app.ui2

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.sezamo.app.R
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.app.ui.search.fragment.DismissDialogClickListener as GuestPremiumOkClickListener

/**
 * Guest premium user dialog.
 */
object GuestPremiumDialog {

    fun showGuestPremiumDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.guest_user_premiun_dialog_title)
        // The message is read as a plain string and passed through toHtmlSpanned before it is set,
        // whereas the title is set directly by its resource id.
        builder.setMessage(context.getString(R.string.guest_user_premiun_dialog_desc).toHtmlSpanned())
        builder.setPositiveButton(R.string.common_dialog_ok, GuestPremiumOkClickListener())
                .create()
                .show()
    }
}
