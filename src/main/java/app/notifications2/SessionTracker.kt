package app.notifications2

import android.app.Activity
import android.app.Application
import android.content.IntentFilter
import android.os.Bundle
import com.fentetec.mobile.sdk.internal.SessionObserver
import com.fentetec.mobile.sdk.internal.inapp.InAppReceiver
import com.fentetec.mobile.sdk.internal.inapp.InAppTapReceiver
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import app.events.model.SessionEvent
import app.storage.SessionEventStore
import kotlinx.coroutines.CoroutineScope

/**
 * Application-wide [Application.ActivityLifecycleCallbacks] that tracks
 * the current [Activity] via a [WeakReference] and registers itself with
 * [SessionObserver]. On `onActivityStarted` it registers the in-app and
 * DISPLAY_STREAM broadcast receivers for the activity; on
 * `onActivityPaused` it unregisters them. Session events are stored and
 * then dispatched in batches.
 */
class SessionTracker : Application.ActivityLifecycleCallbacks {

    /** Last started or resumed activity — weak so we never leak. */
    var currentActivity: WeakReference<Activity>? = null

    /**
     * While this is null, onActivityStarted and onActivityPaused do no receiver work and only
     * track the activity.
     */
    // The state the SDK's start hands over (the dispatcher of tracking3 carries it as its session).
    var sessionObserver: StateHandler? = null
    val sessionIdRef = AtomicReference<String>()
    val userIdRef = AtomicReference<String>()
    val deviceIdRef = AtomicReference<String>()
    val lastEventTime = AtomicReference<Date>()
    val dispatchInProgress = AtomicBoolean(false)
    val eventQueue = SessionEventStore()

    init {
        val observer = SessionObserver
        SessionObserver.sessionTracker = this
        androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    suspend fun dispatchEvents() {
        // While a dispatch is waiting out its delay, later calls return at once. Their events are
        // already in eventQueue and go out with that pending batch.
        if (!dispatchInProgress.compareAndSet(false, true)) {
            return
        }
        try {
            // Wait 10 s before dispatching.
            delay(1000 * 10L)

            // The shared StateHandler is created on first use and reused after that.
            if (StateHandler.instance == null) {
                StateHandler.instance = StateHandler()
            }
            val handler = StateHandler.instance!!
            handler.submit(
                RequestRunnable.PostEventsRunnable(
                    eventQueue,
                )
            )
        } finally {
            // Reset for next batch.
            dispatchInProgress.set(false)
        }
    }

    /**
     * The event is queued before dispatch, so it is kept even when a dispatch is already pending.
     */
    suspend fun saveSessionEvent(event: SessionEvent?) {
        eventQueue.saveEvents(listOf(event))
        dispatchEvents()
    }

    /** The app came to the foreground: a new session starts with an APP_OPEN event. */
    suspend fun startSession() {
        SessionStartAction(this).run()
    }

    /** The app went to the background: the session ends with a SESSION_END event. */
    suspend fun endSession(scope: CoroutineScope) {
        SessionEndAction(this).run(scope)
    }

    // --- ActivityLifecycleCallbacks -------------------------------------

    /** onActivityCreated — no session work. */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /** onActivityDestroyed — no session work. */
    override fun onActivityDestroyed(activity: Activity) {
    }

    /** onActivityPaused — unregister the receivers if this is the tracked activity. */
    override fun onActivityPaused(activity: Activity) {
        val current = currentActivity
        // Only a pause of the tracked activity unregisters the receivers. Pausing any other
        // activity leaves them registered.
        if (current != null && current.get() === activity) {
            val observer = sessionObserver
            if (observer != null) {
                val handler = observer
                try {
                    val ctx = handler.context
                    if (ctx != null) {
                        val lm = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(ctx)
                        handler.sdkClient?.let { lm.unregisterReceiver(it) }
                        handler.sdkState?.let { lm.unregisterReceiver(it) }
                    }
                } catch (_: IllegalArgumentException) {
                    // Unregistering failures are ignored.
                }
            }
            // Clearing the reference makes the next start or resume record its activity again.
            currentActivity = null
        }
    }

    /** onActivityResumed — track the activity. */
    override fun onActivityResumed(activity: Activity) {
        val current = currentActivity
        // Identity comparison. A reference whose activity has been collected returns null, so it
        // is replaced too.
        if (current == null) {
            // Cleared by a pause of the tracked activity: register its receivers again.
            onActivityStarted(activity)
        } else if (activity !== current.get()) {
            currentActivity = WeakReference(activity)
        }
    }

    /** onActivitySaveInstanceState — no-op. */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Track the activity and register the in-app (MessageIntent) and
     * DISPLAY_STREAM broadcast receivers for it.
     */
    override fun onActivityStarted(activity: Activity) {
        val current = currentActivity
        if (current == null || activity !== current.get()) {
            currentActivity = WeakReference(activity)
        }
        val observer = sessionObserver
        if (observer != null) {
            val handler = observer
            val ctx = handler.context
            if (ctx != null) {
                val lm = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(ctx)
                // The receivers are registered for the started activity.
                handler.sdkClient?.let { receiver ->
                    (receiver as? InAppReceiver)?.activityRef = WeakReference(activity)
                    // These action strings must match the ones broadcast, such as DISPLAY_STREAM
                    // in DispatchingClickListener, or the receivers get nothing.
                    lm.registerReceiver(receiver, IntentFilter("com.fentetec.mobile.sdk.MessageIntent"))
                }
                handler.sdkState?.let { receiver ->
                    (receiver as? InAppTapReceiver)?.activityRef = WeakReference(activity)
                    lm.registerReceiver(receiver, IntentFilter("com.fentetec.mobile.sdk.DISPLAY_STREAM"))
                }
            }
        }
    }

    /** onActivityStopped — no session work. */
    override fun onActivityStopped(activity: Activity) {
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
