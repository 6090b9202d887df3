/*
 * Launches session work on the StateHandler's IO scope from lifecycle callbacks: stop ends the
 * session, while start begins one, may register the device, fetches in-app messages when no
 * session id is set, and checks notification settings.
 */
package com.fentetec.mobile.sdk.internal

import helpers.CoroutineHelper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.launch
import app.notifications2.Defaults
import app.notifications2.Device
import app.notifications2.MessageBroadcaster
import app.notifications2.MessageCache
import app.notifications2.RegistrationLogger
import app.notifications2.RequestRunnable
import app.notifications2.SessionTracker
import app.notifications2.StateHandler

/**
 * Observes the app moving to the foreground and background and starts or ends the session accordingly
 */
internal object SessionObserver : DefaultLifecycleObserver {

	/**
	 * Must be assigned before either callback runs, since reading an uninitialized lateinit
	 * property throws.
	 */
	lateinit var sessionTracker: SessionTracker

	override fun onStop(owner: LifecycleOwner) {
		val tracker = sessionTracker
		if (StateHandler.instance == null) {
			StateHandler.instance = StateHandler()
		}
		with(StateHandler.instance!!) {
			// The tracker was read into a local, so the coroutine uses the instance current at
			// stop time.
			getIoScope().launch(CoroutineName("session_end")) {
				tracker.endSession(this)
			}
		}
	}

	override fun onStart(owner: LifecycleOwner) {
		val tracker = sessionTracker
		if (StateHandler.instance == null) {
			StateHandler.instance = StateHandler()
		}
		with(StateHandler.instance!!) {
			// Register the device when the SDK is set up but no device is known yet
			if (context != null && Device.instance.get() == null) {
				CoroutineHelper.launch(
					getIoScope(),
					"update_device",
					RequestRunnable.UpdateDeviceRunnable(),
					RegistrationLogger
				)
			}

			// This start runs asynchronously, so the session id check below may run before
			// startSession finishes.
			getIoScope().launch(CoroutineName("session_start")) {
				tracker.startSession()
			}

			val sessionTrackerIdRef = tracker.sessionIdRef
			// A non-null session id is taken as coming from a notification, which skips the in-app
			// message fetch.
			if (sessionTrackerIdRef.get() != null) {
				if (Defaults.DEBUG) {
					val logMsg = "We came from a notification: $sessionTrackerIdRef"
					logger.debug("g", logMsg)
				}
			} else {
				// Messages are fetched only when a current activity is still referenced and
				// MessageCache is enabled.
				val activity = tracker.currentActivity?.get()
				if (activity == null) {
					if (Defaults.DEBUG) {
						logger.error(
							"g",
							"Error loading messages on activity launch: Context is null"
						)
					}
				} else if (MessageCache.enabled) {
					CoroutineHelper.launch(
						getIoScope(),
						"get_in_app_message",
						RequestRunnable.GetInAppMessageRunnable(),
						MessageBroadcaster<Any>(activity)
					)
				}
			}

			// Launched on every start, whichever branch ran above.
			CoroutineHelper.launch(
				getIoScope(),
				"check_notification_settings",
				RequestRunnable.CheckNotificationSettingsRunnable(),
				null
			)
		}
	}
}
