/*
 * Handles each incoming push message once the app signals loading is finished, then confirms
 * receipt to the server and logs an analytics event. onMessageReceived waits on
 * LoadingStateHolder's flag, and handlePushMessage does the checks and the network call through
 * the service's injected API.
 */
package cz.ixlatia.app.firebase

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fentetec.mobile.sdk.FentetecMobile
import cz.ixlatia.api.PushConfirmationResponseMapper
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.app.notifications.LoadingStateHolder
import cz.ixlatia.app.notifications.NotificationsConfig
import cz.ixlatia.common.logThrowableWithTag
import androidx.core.app.NotificationManagerCompat
import org.koin.android.ext.android.inject
import com.google.firebase.crashlytics.FirebaseCrashlytics

class IxlatiaMessagingService : FirebaseMessagingService() {

    /**
     * Resolved lazily from Koin on first access; the companion reaches it through the service
     * instance passed in.
     */
    private val pushApi: IxlatiaService by inject()

    /**
     * filter plus take(1) runs the body once, on the first true flag value, and then completes the
     * subscription; if the flag never becomes true, the message is never handled.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Handles the message once loading has finished
        LoadingStateHolder.loadingSubject
            .filter { it }
            .take(1)
            .doOnNext {
                try {
                    FentetecMobile.a(remoteMessage)
                    handlePushMessage(remoteMessage, this)
                } catch (e: Exception) {
                    logThrowableWithTag("SKILLZ LOGGER", e)
                }
            }
            .doOnError { logThrowableWithTag("SKILLZ LOGGER", it) }
            .subscribe()
    }

    override fun onNewToken(token: String) {
        NotificationsConfig.pushTokenHandler.f(token)
    }

    companion object {
        const val DEFAULT_CODE = 0

        fun handlePushMessage(message: RemoteMessage, context: IxlatiaMessagingService) {
            val applicationContext = context.applicationContext
            val notificationManager = applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel: NotificationChannel = notificationManager.getNotificationChannel("news")
            val importance = channel.importance

            // All three must hold: the "news" channel is not set to IMPORTANCE_NONE, app
            // notifications are enabled, and the payload has a pushId; otherwise nothing is sent
            // or tracked.
            if (importance != NotificationManager.IMPORTANCE_NONE &&
                NotificationManagerCompat.from(applicationContext).areNotificationsEnabled() &&
                message.data.containsKey("pushId")
            ) {
                val pushId = message.data.getValue("pushId")
                val pushApi = context.pushApi
                // Fire-and-forget: runs on the IO scheduler, records failures in Crashlytics, and
                // discards both result and error in subscribe.
                pushApi.api.confirmPushReceived("v1", pushId)
                    .map(PushConfirmationResponseMapper(pushApi))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnError { FirebaseCrashlytics.getInstance().recordException(it) }
                    .subscribe({}, {})
                // Sent right after the request starts, without waiting for the confirmation to
                // succeed.
                AnalyticsTracker.dispatchEvent(AnalyticsEventType.PushReceived, EventExtras.empty())
            }
        }
    }
}
