package app.notifications2

import android.app.Application
import android.content.Context
import android.content.BroadcastReceiver
import androidx.compose.foundation.layout.t1_2
import fentetec.migration.SdkDatabaseProvider
import helpers.CoroutineHelper
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fentetec.network.ImageLoader
import requests.RequestHandler
import fentetec.StatusError
import app.events.model.SessionEvent
import threads.ThreadPool
import java.util.concurrent.locks.ReentrantLock

class StateHandler {
    // The in-app message receivers: InAppReceiver (sdkClient) and InAppTapReceiver (sdkState, for
    // DISPLAY_STREAM). The push settings (PushNotifier) are out of the build; the tap flows are
    // NotificationReceiver's.
    var sdkClient: BroadcastReceiver? = null
    var sdkConfig: Any? = null
    var appId: String? = null
    var context: Context? = null
    var sessionTracker: SessionTracker? = null
    var sdkState: BroadcastReceiver? = null
    private var handler: RequestHandler? = null
    var tappedFlows: notifications.NotificationReceiver? = null
    private val pool = ThreadPool(2)
    val webContent = t1_2()
    private val helper = CoroutineHelper()
    private val mainScope by lazy { CoroutineScope(Dispatchers.Main) }
    private val ioScope by lazy { CoroutineScope(Dispatchers.IO) }

    /**
     * Channel of submitted requests; the subscriber waits for each one to complete.
     */
    val sdkChannel = Channel<Deferred<kotlin.Any>>()
    internal val databaseProvider = SdkDatabaseProvider()
    val lock = ReentrantLock()
    val monitor = Any()
    val imageLoader = ImageLoader()

    /**
     * Runs the request on the IO scope and queues it on [sdkChannel].
     * Fails while a listener holds [lock] or when called from Application#onCreate.
     *
     * @return [Result]<M>
     */
    internal suspend fun <M> submit(runnable: RequestRunnable<M>): Result<M> = if (lock.isLocked)
        Result.failure(StatusError(-1, "Fentetec Mobile Requests cannot be made while executing a listener."))
    else if (Throwable().stackTrace.take(22).drop(2).iterator().run {
            while (hasNext()) {
                val stack = next()
                try {
                    val clz = Class.forName(stack.className.split("$").first())
                    if (Application::class.java.isAssignableFrom(clz)
                        && (stack.methodName == "onCreate" || stack.className.contains("onCreate"))) {
                        return@run true
                    }
                } catch (e: ClassNotFoundException) {
                    // The first class that cannot be loaded ends the walk, and the call is treated
                    // as not coming from onCreate.
                    break
                }
            }
            false
        })
        Result.failure(StatusError(-1, "Fentetec Mobile Device updates cannot be made during Application#onCreate()."))
    else
        withContext(ioScope.coroutineContext) {
            // The request is started lazily, so it cannot run before being queued. Channel() is a
            // rendezvous channel, so send suspends until the subscriber takes the request; await
            // then starts it if the subscriber's join has not already.
            ioScope.async(start = CoroutineStart.LAZY) { runnable.run() }.apply { /* queue on channel to ensure that this should be completed before closing */ sdkChannel.send(this)  }.await()
        }

    /**
     * Log a session event through the session tracker
     *
     * @param event The event to save
     */
    fun logSessionEvent(event: SessionEvent) {
        ioScope.launch(CoroutineName("log_session_event")) {
            sessionTracker?.saveSessionEvent(event)
        }
    }

    /** Sends the stored session events now, without the session tracker's 10 s wait. */
    fun flushEvents() {
        val tracker = sessionTracker ?: return
        ioScope.launch(CoroutineName("flush_events")) { submit(RequestRunnable.PostEventsRunnable(tracker.eventQueue)) }
    }

    /** The scope on the main thread, where the in-app message is loaded and shown. */
    fun coroutineScope() = mainScope

    /**
     * @return scope that runs requests
     */
    @JvmName("ioScope")
    fun getIoScope() = ioScope

    /**
     * @return scope bound to the main dispatcher
     */
    @JvmName("mainScope")
    fun getMainScope() = mainScope

    val requestHandler: RequestHandler
        get() {
            // Created and registered with the pool only on the first call; later calls return the
            // same handler.
            handler ?: run {
                RequestHandler().also {
                    pool.register(it)
                    handler = it
                }
            }
            return handler!!
        }

    /** The notification settings (the request handler), as the tap handling reads them. */
    fun notificationConfig(): RequestHandler = requestHandler

    /** The SDK's log (the request handler). */
    val logger: RequestHandler get() = requestHandler

    companion object {
        // Created with the class, so that every reader finds one.
        var instance: StateHandler = StateHandler()

        /** [instance] under the name some of the SDK's classes read it by. */
        var state: StateHandler?
            get() = instance
            set(value) { if (value != null) instance = value }
    }
}
