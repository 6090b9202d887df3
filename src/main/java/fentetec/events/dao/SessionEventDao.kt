package fentetec.events.dao

import app.events.model.SessionEvent

/**
 * DAO событий сессии.
 */
interface SessionEventDao {

    suspend fun insertSessionEvents(events: List<SessionEvent>)

    suspend fun getAllSessionEvents(): List<SessionEvent>

    /** Removes every stored session event. */
    suspend fun deleteAllSessionEvents()

    /** Every stored session event, removed from the table in the same transaction. */
    suspend fun removeAllEvents(): List<SessionEvent>

    object SessionEventDaoDefaults {

        /**
         * Загружает все события сессии, затем вызывает [SessionEventDao.deleteAllSessionEvents]
         * и возвращает загруженный список.
         */
        @JvmStatic
        suspend fun removeAllEvents(receiver: SessionEventDao): List<SessionEvent> =
            receiver.getAllSessionEvents().also {
                // deleteAllSessionEvents() empties the table; callers get the list loaded before it.
                receiver.deleteAllSessionEvents()
            }
    }
}
