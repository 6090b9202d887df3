package com.fentetec.mobile.sdk.internal.inapp

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.ui.graphics.colorspace.m_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import helpers.CoroutineHelper
import app.notifications2.MessageCache
import app.notifications2.RequestRunnable
import app.notifications2.StateHandler
import com.fentetec.mobile.sdk.model.Message
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector as SuspendEmitter
import listeners2.Transformer
import fentetec.StatusError

/**
 * BroadcastReceiver that shows in-app notifications for received [Message]s.
 *
 * @property activityRef [WeakReference] to the [Activity] whose decor view anchors the
 * [InAppMessageView].
 */
class InAppReceiver : BroadcastReceiver() {

    var activityRef: WeakReference<Activity> = WeakReference(null)

    override fun onReceive(context: Context, intent: Intent) {
        // If MessageCache reports in-app messages as disabled, the broadcast is dropped before any
        // extra is read.
        if (!MessageCache.enabled) {
            return
        }

        // A Message parcelled into the extras is shown directly. Only when it is absent does the
        // receiver load the message by its id.
        intent.getParcelableExtra<Message>("com.fentetec.mobile.sdk.PARCELABLE_MESSAGE")?.let { message ->
            showMessage(message)
        }
            ?: run {
                // Without a message id there is nothing to load, so the broadcast is ignored.
                val messageId = intent.getStringExtra("com.fentetec.mobile.sdk.MESSAGE_ID") ?: return

                // Reuses the shared StateHandler, creating and storing one first if none exists
                // yet.
                val stateHandler = StateHandler.instance ?: StateHandler().also { StateHandler.instance = it }
                // load the message by its id, then show it
                CoroutineHelper.launch(
                    stateHandler.coroutineScope(),
                    "get_message",
                    RequestRunnable.GetMessageRunnable(messageId) as RequestRunnable<Message>,
                    object : SuspendEmitter<Message> {
                        override suspend fun emit(value: Message) {
                            showMessage(value)
                        }
                    },
                    LoadFailureHandler
                )
            }
    }

    private fun showMessage(message: Message) {
        // The activity is held weakly. If it was never set or has been collected, nothing is
        // shown.
        activityRef.get()?.let { activity ->
            val notificationCount = MessageCache.messageCount

            val preNotificationsApplicationContext = activity.applicationContext
            // Cancel all notifications currently shown
            (preNotificationsApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancelAll()

            val builder = InAppMessageView.Builder(activity).apply {
                title = message.d
                body = message.f
                imageUrl = message.j
                imageLoader = m_2(message, 4)
                // The button's tap goes out as a local DISPLAY_STREAM broadcast, which
                // InAppTapReceiver takes (the merged click listener's kind 0).
                clickAction = View.OnClickListener {
                    val tap = Intent("com.fentetec.mobile.sdk.DISPLAY_STREAM")
                    tap.putExtra("com.fentetec.mobile.sdk.PARCELABLE_MESSAGE", message)
                    tap.putExtra("com.fentetec.mobile.sdk.MESSAGE_ID", message.e)
                    LocalBroadcastManager.getInstance(preNotificationsApplicationContext).sendBroadcast(tap)
                }
            }

            val messageView = InAppMessageView(builder)
            // A null window token means the decor view is not attached yet, so showing is retried
            // 100 ms later.
            if (messageView.ownerView.windowToken != null) {
                // owner view is already attached to a window
                messageView.setVisible(true)
            } else {
                // owner view is not yet attached to a window
                messageView.handler.postDelayed({ messageView.setVisible(true) }, 100)
            }
        }
    }

    /**
     * Handles load failures for [RequestRunnable.GetMessageRunnable] by logging details of the failure.
     */
    object LoadFailureHandler : Transformer<StatusError, Unit> {
        override fun transform(error: StatusError) {
            val stateHandler = StateHandler.instance ?: StateHandler().also { StateHandler.instance = it }
            stateHandler.logger.warn(
                "FentetecMobile",
                "Failed to load Message for In-App Notification: ${error.code}, ${error.localizedMessage}"
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }

}
