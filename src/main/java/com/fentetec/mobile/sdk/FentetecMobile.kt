package com.fentetec.mobile.sdk

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.notifications2.Device
import app.notifications2.RequestRunnable
import app.notifications2.SdkChannelSubscriberCoroutine
import app.notifications2.SessionTracker
import app.notifications2.SetupFlowsCollection
import app.notifications2.StateHandler
import com.fentetec.mobile.sdk.internal.inapp.InAppReceiver
import com.fentetec.mobile.sdk.internal.inapp.InAppTapReceiver
import com.sezamo.app.R
import helpers.CoroutineHelper
import kotlinx.coroutines.launch
import com.google.firebase.messaging.RemoteMessage
import fentetec.FentetecNotificationBuilder
import notifications.NotificationReceiver
import java.util.concurrent.atomic.AtomicReference

/**
 * The marketing SDK's entry point, as the app and the SDK's own services call it (written from
 * those callers): [a] shows an incoming SDK push, [b] takes the device's push token, [c] and [d]
 * the user's id and e-mail (null unsets them). The application starts it with [start].
 */
class FentetecMobile {

    /** The static side: Java reads it as `FentetecMobile.a_2`, Kotlin as `FentetecMobile`. */
    companion object a_2 {
        private val appContext = AtomicReference<Context?>()
        private val pushToken = AtomicReference<String?>()
        private val userId = AtomicReference<String?>()
        private val userEmail = AtomicReference<String?>()

        /**
         * Started by the application; a message that comes before has no context to be shown in.
         * The first start also starts the SDK's engine: its state gets the context and the app's
         * key, its requests are taken from their queue one at a time, and its session tracker
         * follows the activities and the process lifecycle (foreground and background).
         */
        @JvmStatic
        fun start(context: Context) {
            val app = context.applicationContext
            appContext.set(app)
            if (StateHandler.instance.context === app) return
            // The in-app receivers of an engine an earlier start made stay registered with the
            // process-wide broadcast manager, and would show each message and take each tap a
            // second time: they leave it, so that only the new engine's receive them.
            StateHandler.instance.context?.let { LocalBroadcastManager.getInstance(it) }?.let { previous ->
                StateHandler.instance.sdkClient?.let(previous::unregisterReceiver)
                StateHandler.instance.sdkState?.let(previous::unregisterReceiver)
            }
            // A new engine: no device or device-API client is known yet.
            val state = StateHandler()
            StateHandler.instance = state
            Device.instance.set(null)
            RequestRunnable.apiConfig = null
            state.context = app
            state.appId = app.getString(R.string.marketing_sdk_app_key)
            state.getIoScope().launch { SdkChannelSubscriberCoroutine(state).run() }
            val tracker = SessionTracker()
            tracker.sessionObserver = state
            state.sessionTracker = tracker
            (app as? Application)?.registerActivityLifecycleCallbacks(tracker)
            // In-app messages are shown and their taps handled over the started activity.
            state.sdkClient = InAppReceiver()
            state.sdkState = InAppTapReceiver()
            // Notification taps come through the tap flows, which the session tracker follows.
            state.tappedFlows = NotificationReceiver(app)
            SetupFlowsCollection(state.getIoScope(), tracker).run()
            // A token, id or e-mail handed over before the start goes to the device API now.
            pushToken.get()?.let {
                CoroutineHelper.launch(state.getIoScope(), "refresh_token", RequestRunnable.RefreshFcmTokenRunnable(it), null)
            }
            userId.get()?.let {
                CoroutineHelper.launch(state.getIoScope(), "user_id", RequestRunnable.PutUserIdRunnable(it), null)
            }
            userEmail.get()?.let {
                CoroutineHelper.launch(state.getIoScope(), "user_email", RequestRunnable.PutUserEmailRunnable(it), null)
            }
        }

        /**
         * Shows an SDK push: its data's "title" and "alert" (a message with neither is not the
         * SDK's and is left alone), on the "_channel_id" channel if the app made that channel, on
         * the default one otherwise.
         */
        @JvmStatic
        fun a(message: RemoteMessage) {
            val context = appContext.get() ?: return
            val data = message.data
            val title = data["title"]
            val alert = data["alert"]
            if (title.isNullOrEmpty() && alert.isNullOrEmpty()) return
            var channelId = DEFAULT_CHANNEL
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(
                    NotificationChannel(DEFAULT_CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
                )
                val custom = data["_channel_id"]
                if (custom != null && manager.getNotificationChannel(custom) != null) channelId = custom
            }
            // The SDK's notification builder fills it in from the push data (texts, icon, image,
            // sound, action buttons and the tap intent); it is posted under the push's own id.
            val bundle = Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }
            val builder = NotificationCompat.Builder(context, channelId).setExtras(bundle)
            FentetecNotificationBuilder().extend(builder)
            NotificationManagerCompat.from(context).notify(NotificationBundle(bundle).c(), builder.build())
        }

        /**
         * The device's push token; null or empty is ignored. Once the SDK has started, the token
         * goes to the device API (the device is registered first when none is known yet).
         */
        @JvmStatic
        fun b(token: String?) {
            if (token.isNullOrEmpty()) return
            pushToken.set(token)
            val state = StateHandler.instance
            if (state.context != null) {
                CoroutineHelper.launch(state.getIoScope(), "refresh_token", RequestRunnable.RefreshFcmTokenRunnable(token), null)
            }
        }

        /**
         * The signed-in user's id for the SDK's device record; null unsets it. Once the SDK has
         * started, it goes to the device API.
         */
        @JvmStatic
        fun c(id: String?) {
            userId.set(id)
            val state = StateHandler.instance
            if (state.context != null) {
                CoroutineHelper.launch(state.getIoScope(), "user_id", RequestRunnable.PutUserIdRunnable(id), null)
            }
        }

        /** The signed-in user's e-mail for the SDK's device record, as [c] sends the id. */
        @JvmStatic
        fun d(email: String?) {
            userEmail.set(email)
            val state = StateHandler.instance
            if (state.context != null) {
                CoroutineHelper.launch(state.getIoScope(), "user_email", RequestRunnable.PutUserEmailRunnable(email), null)
            }
        }

        /** A new token from the app's own messaging service, handed on as [b] takes it. */
        fun f(token: String?) {
            b(token)
        }

        private const val DEFAULT_CHANNEL = "channel_default"
    }
}
