/*
 * Shows push notifications, and serves as an image encoder, an operation continuation and a
 * listener registration. The companion builds a notification from the bundle's alert and title
 * using a lazily created StateHandler. For the instance methods, the meaning of owner and delegate
 * depends on which method runs, since each casts them to the types it needs.
 */
package app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import app.notifications2.Defaults
import app.notifications2.NotificationPendingIntents
import app.notifications2.StateHandler
import bitmappool.BitmapStore
import com.fentetec.mobile.sdk.NotificationBundle
import cz.ixlatia.app.usecases.user.UserUseCaseFactory
import handlers.ListenerHub
import imagecodec.EncodeMode
import imagecodec.EncodeOptions
import imagecodec.ImageEncoder
import imageresource.ImageResource
import kotlinx.coroutines.channels.BufferOverflow
import listeners.Registration
import listeners.Trigger
import listeners.UpdateListener
import messaging.MessageSender
import messaging.MessagingExecutors
import notificationcompat.NotificationBuilder
import records.Record
import fentetec.NotificationState
import fentetec.FentetecNotificationBuilder
import tasks.AsyncOperation
import tasks.OperationContinuation
import java.io.File

class PushNotifier : ImageEncoder, OperationContinuation, Registration {
    companion object {
        /**
         * Creates the StateHandler singleton on first use and returns its requestHandler.
         */
        @JvmStatic
        fun getNotificationState(): NotificationState {
            if (StateHandler.instance == null) {
                StateHandler.instance = StateHandler()
            }
            return StateHandler.instance!!.requestHandler
        }

        @JvmStatic
        fun showNotification(context: Context, notificationBundle: NotificationBundle, notificationBuilder: FentetecNotificationBuilder) {
            val bundle = notificationBundle.a
            val alert = bundle.getString("alert")
            val title = bundle.getString("title")

            // Either alert or title alone is enough to show a notification.
            if (TextUtils.isEmpty(alert) && TextUtils.isEmpty(title)) {
                return
            }

            val id = notificationBundle.c()
            val state = getNotificationState()
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            Defaults.falseValue
            val DEFAULT_CHANNEL_ID: String? = "channel_default"

            // The default channel is built once and cached in the state. NotificationManager
            // accepts registering an existing channel id again.
            if (state.channel == null) {
                state.channel = NotificationChannel(DEFAULT_CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
            }
            manager.createNotificationChannel(state.channel!!)

            // A custom channel is used only if it is already registered. For example, an
            // unregistered _channel_id of promo falls back to channel_default.
            var channelId = DEFAULT_CHANNEL_ID
            val customChannelId = bundle.getString("_channel_id")
            if (customChannelId != null && manager.getNotificationChannel(customChannelId) != null) {
                channelId = customChannelId
            }
            val builder = NotificationBuilder(context, channelId)
            builder.extras = bundle
            // Registered extenders take over from notificationBuilder and also get the tap intent.
            // They run under extenderLock, and finally releases the lock even if an extender
            // throws.
            if (!state.extenders.isEmpty()) {
                builder.contentIntent = NotificationPendingIntents(context, state).getTapPendingIntent(bundle)
                try {
                    if (StateHandler.instance == null) {
                        StateHandler.instance = StateHandler()
                    }
                    StateHandler.instance!!.extenderLock.lock()
                    for (extender in getNotificationState().extenders) {
                        extender.extend(builder)
                    }
                } finally {
                    if (StateHandler.instance == null) {
                        StateHandler.instance = StateHandler()
                    }
                    StateHandler.instance!!.extenderLock.unlock()
                }
            } else {
                notificationBuilder.build(builder)
            }
            // Android replaces a shown notification that has the same id.
            manager.notify(id, builder.build())
        }
    }

    @JvmField
    val owner: Any
    @JvmField
    val delegate: Any

    /**
     * The owner and delegate fields have no fixed type; each interface method casts them as it
     * needs.
     */
    constructor(owner: Any, delegate: Any) {
        this.owner = owner
        this.delegate = delegate
    }

    constructor(delegate: Record, owner: String) {
        this.owner = owner
        this.delegate = delegate
    }


    constructor() {
        owner = HashSet<Any>()
        delegate = androidx.compose.animation.core.n_2.g(0, 5, BufferOverflow.DROP_OLDEST)
    }

    override fun getEncodeMode(options: EncodeOptions): EncodeMode {
        return (delegate as ImageEncoder).getEncodeMode(options)
    }

    /**
     * Removes the delegate listener from the owner hub while holding hub.lock.
     */
    override fun remove(trigger: Trigger) {
        val hub = owner as ListenerHub
        val listener = delegate as UpdateListener
        synchronized(hub.lock) {
            hub.listeners.remove(listener)
        }
    }

    /**
     * After a successful operation whose Bundle result contains google.messenger, resends the
     * stored data through sender and returns that chained operation. Otherwise it returns the
     * operation unchanged.
     */
    override fun then(operation: AsyncOperation): Any {
        val sender = owner as MessageSender
        val data = delegate as Bundle
        var result = operation
        if (operation.isSuccessful()) {
            val bundle = operation.getResult() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = sender.send(data).continueWith(MessagingExecutors.direct, UserUseCaseFactory.continuation)
            }
        }
        return result
    }

    /**
     * Takes the bitmap out of the resource's BitmapDrawable and wraps it with the owner
     * BitmapStore before passing it to the delegate encoder.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val resource = data as ImageResource
        return (delegate as ImageEncoder).encode(
            BaseCache((resource.get() as BitmapDrawable).bitmap, owner as BitmapStore),
            file,
            options
        )
    }

}
