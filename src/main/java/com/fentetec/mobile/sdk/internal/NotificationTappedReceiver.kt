/*
 * Passes each received broadcast intent to the shared StateHandler's tappedFlows, creating the
 * StateHandler singleton first when none has been set.
 */
package com.fentetec.mobile.sdk.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notifications2.StateHandler

internal class NotificationTappedReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {
		if (StateHandler.instance == null) {
			StateHandler.instance = StateHandler()
		}
		StateHandler.instance!!.tappedFlows?.handleIntent(intent)
	}
}
