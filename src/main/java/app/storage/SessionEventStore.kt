package app.storage

import app.events.model.SessionEvent
import app.notifications2.StateHandler

/**
 * The SDK's session-event store (named so by its callers): events wait in the SDK database's
 * session_events table until a batch is sent, and go back there when sending fails.
 */
class SessionEventStore {

    suspend fun saveEvents(events: List<SessionEvent?>) {
        StateHandler.instance.databaseProvider.requireDatabase().sessionEventDao()
            .insertSessionEvents(events.filterNotNull())
    }
}
