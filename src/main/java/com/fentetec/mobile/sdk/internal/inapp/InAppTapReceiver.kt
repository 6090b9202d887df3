package com.fentetec.mobile.sdk.internal.inapp

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.events.model.EventType
import app.events.model.SessionEvent
import app.notifications2.StateHandler
import com.fentetec.mobile.sdk.MessageActivity
import com.fentetec.mobile.sdk.model.Message
import java.lang.ref.WeakReference

/**
 * BroadcastReceiver that listens for interactions with In-App Notifications.
 *
 * @property activityRef [WeakReference] to the [Activity] used to launch the component of the
 * interaction's [Intent].
 */
class InAppTapReceiver : BroadcastReceiver() {

    var activityRef: WeakReference<Activity> = WeakReference(null)

    /**
     * Processes click events on action buttons in in-app message view. Sends corresponding
     * events via [StateHandler] and executes the given action given by the interacted component.
     *
     * @param context the [Context] currently associated with this [InAppTapReceiver].
     * @param intent the [Intent] that holds reference to the interacted message.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Nothing happens unless the weakly held activity is still alive and the intent carries a
        // parcelled Message.
        activityRef.get()?.let { activity ->
            intent.getParcelableExtra<Message>("com.fentetec.mobile.sdk.PARCELABLE_MESSAGE")?.let { message ->
                val stateHandler = StateHandler.instance ?: StateHandler().also { StateHandler.instance = it }

                // Log in-App Notification interaction
                val interactionEvent = SessionEvent(
                    code = EventType.MESSAGE_IN_APP_TAP,
                    session_hash = stateHandler.sessionTracker?.deviceIdRef?.get(),
                    message_id = message.e
                )

                // The tap is recorded before the target component is started.
                stateHandler.logSessionEvent(interactionEvent)

                // Flushed right away, so the tap event is sent even if launching the target throws
                // below.
                stateHandler.flushEvents()

                // Construct the intent triggered on a notification tap
                val notificationIntent = MessageActivity.h.intentForMessage(
                    activity,
                    intent.extras,
                    message
                )

                // Set on every target intent, because it may be passed to startActivity.
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // Invoke the appropriate executable component of the constructed Intent
                val hookClazz: Class<*>? = notificationIntent.component?.className?.let { className ->
                    try {
                        // The class is resolved only to choose how to launch the intent. An intent
                        // without an explicit component gives null, and nothing is launched.
                        Class.forName(className)
                    } catch (e: ClassNotFoundException) {
                        stateHandler.logger.error(
                            "FentetecMobile",
                            "Failed to find class \"$className\" while building Intent from In-App Notification interaction."
                        )
                        // A missing class is logged and the interaction is dropped instead of
                        // throwing.
                        null
                    }
                }

                hookClazz?.let { executableComponent ->
                    when {
                        // Checked in the order Service, Activity, BroadcastReceiver. Any other
                        // class throws IllegalArgumentException out of onReceive.
                        Service::class.java.isAssignableFrom(executableComponent) ->
                            activity.startService(notificationIntent)
                        Activity::class.java.isAssignableFrom(executableComponent) ->
                            activity.startActivity(notificationIntent)
                        BroadcastReceiver::class.java.isAssignableFrom(executableComponent) ->
                            activity.sendBroadcast(notificationIntent)
                        else ->
                            throw IllegalArgumentException(
                                "All Intents used in notification actions should be explicitly defined " +
                                        "with a Service, Activity, or BroadcastReceiver class"
                            )
                    }
                }
            }
        }
    }
}
