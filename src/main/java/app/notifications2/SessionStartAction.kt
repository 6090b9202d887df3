package app.notifications2

import app.events.model.EventType
import app.events.model.SessionEvent
import java.util.Date
import java.util.UUID

class SessionStartAction(private val tracker: SessionTracker) {
    suspend  fun run() {
        // Every start gets a new random device id. Session and user ids are sent as they currently
        // stand.
        tracker.deviceIdRef.set(UUID.randomUUID().toString())
        // Session end measures its duration from this time.
        tracker.lastEventTime.set(Date())
        tracker.saveSessionEvent(
            SessionEvent(
                eventType = EventType.APP_OPEN,
                sessionId = tracker.sessionIdRef.get(),
                userId = tracker.userIdRef.get(),
                deviceId = tracker.deviceIdRef.get()
            )
        )
    }
}
