/*
 * Passes the launching intent to the shared StateHandler's tappedFlows, creating the StateHandler
 * first if none exists, then finishes at once.
 */
package com.fentetec.mobile.sdk.internal

import android.app.Activity
import android.os.Bundle
import app.notifications2.StateHandler

internal class NotificationActivity : Activity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		if (StateHandler.instance == null) {
			StateHandler.instance = StateHandler()
		}
		StateHandler.instance!!.tappedFlows?.handleIntent(intent)
		finish()
	}
}
