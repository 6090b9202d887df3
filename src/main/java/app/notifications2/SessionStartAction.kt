package app.notifications2

import app.events.model.EventType
import app.events.model.SessionEvent
import java.util.Date
import java.util.UUID

class SessionStartAction(private val tracker: SessionTracker) {
    suspend  fun run() {
        // Every start gets a new random session hash (kept in deviceIdRef). The tapped
        // notification's id and action (sessionIdRef, userIdRef) are sent as they currently stand.
        tracker.deviceIdRef.set(UUID.randomUUID().toString())
        // Session end measures its duration from this time.
        tracker.lastEventTime.set(Date())
        tracker.saveSessionEvent(
            SessionEvent(
                code = EventType.APP_OPEN,
                notification_id = tracker.sessionIdRef.get(),
                notification_action = tracker.userIdRef.get(),
                session_hash = tracker.deviceIdRef.get()
            )
        )
    }
}
