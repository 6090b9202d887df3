package cz.ixlatia.framework

import android.app.AlertDialog
import android.content.Context
import android.text.util.Linkify
import android.widget.TextView
import com.sezamo.app.R

/**
 * Shows a message that may carry a URL in a dialog; the URL is a link the user can open.
 */
fun openUrl(message: String, context: Context) {
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(R.string.common_dialog_close, null)
        .show()
        .findViewById<TextView>(android.R.id.message)
        ?.let { Linkify.addLinks(it, Linkify.WEB_URLS) }
}
