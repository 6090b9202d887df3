/*
 * Cancelling the shutdown dialog records the shutdown.shown preference as true.
 */
package cz.ixlatia.app.ui

import android.content.DialogInterface

class ShutdownCancelListener(private val activity: IxlatiaActivity) : DialogInterface.OnCancelListener {
	override fun onCancel(dialog: DialogInterface?) {
		activity.viewModel.preferences.values["shutdown.shown"] = true
	}
}
