package cz.ixlatia.app.ui

import androidx.appcompat.app.AlertDialog
import com.sezamo.app.R
import cz.ixlatia.common.config.Config

/**
 * Shows the shutdown alert dialog.
 *
 * The dialog shows the shutdown message, a positive button labelled with
 * the shutdown's URL label and a cancel listener.
 *
 * @property activity The IxlatiaActivity hosting the dialog
 */
class ShutdownDialogHandler(
    private val activity: IxlatiaActivity
) : (Config.Shutdown) -> Unit {

    /**
     * Shows the shutdown alert dialog.
     *
     * @param shutdownConfig Configuration with shutdown details
     */
    override fun invoke(shutdownConfig: Config.Shutdown) {
        // A new dialog is built on every call, so each shutdown config received shows its own
        // dialog.
        AlertDialog.Builder(activity).apply {
            setTitle(R.string.error_shutdown_title)
            setMessage(shutdownConfig.message)
            // The label and the listener both come from the same config, so the button text and
            // its action always match.
            setPositiveButton(shutdownConfig.url_label, ShutdownClickListener(activity, shutdownConfig))
            // Dismissing without pressing the button goes to a separate listener.
            setOnCancelListener(ShutdownCancelListener(activity))
            create().show()
        }
    }
}
