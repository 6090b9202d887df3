/*
 * Any button press on the shutdown dialog sets the shutdown.shown preference to true, then passes
 * the activity and the configured shutdown URL to x0_2.h0.
 */
package cz.ixlatia.app.ui

import android.content.DialogInterface
import com.google.android.play.core.assetpacks.x0_2
import cz.ixlatia.common.config.Config

class ShutdownClickListener(private val activity: IxlatiaActivity,
                            private val shutdown: Config.Shutdown) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface?, which: Int) {
		activity.viewModel.preferences.values["shutdown.shown"] = true
		x0_2.h0(activity, shutdown.url)
	}
}
