/*
 * Ends a session. When the tracker holds a last event time, it builds a SESSION_END event carrying
 * the elapsed seconds and saves it in a coroutine on the caller's scope. It then clears the three
 * session references whether or not an event was sent.
 */
package app.notifications2

import app.events.model.EventType
import app.events.model.SessionEvent
import java.util.Date
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SessionEndAction(private val tracker: SessionTracker) {

    suspend fun run(scope: CoroutineScope) {
        val timeStampRef = tracker.lastEventTime
        val timeStamp = timeStampRef.get()

        if (timeStamp != null) {
            val now = Date()
            // Integer division truncates, so 90500 ms gives 90.
            val interval: Long = now.time.minus(timeStamp.time).div(1000L)

            val event = SessionEvent(
                code = EventType.SESSION_END,
                notification_id = tracker.sessionIdRef.get(),
                notification_action = tracker.userIdRef.get(),
                session_hash = tracker.deviceIdRef.get(),
                value = interval
            )

            // The event already holds the reference values, so clearing them below does not change
            // what is saved.
            scope.launch(CoroutineName("save_events")) {
                tracker.saveSessionEvent(event)
            }
        }

        // Clear the session state; the event above is saved asynchronously
        tracker.deviceIdRef.set(null)
        tracker.sessionIdRef.set(null)
        tracker.userIdRef.set(null)
    }
}
