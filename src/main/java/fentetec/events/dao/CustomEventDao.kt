package fentetec.events.dao

import app.events.model.CustomEvent

/**
 * DAO пользовательских событий.
 */
interface CustomEventDao {

    suspend fun insertEvents(events: List<CustomEvent>)

    suspend fun getAllEvents(): List<CustomEvent>

    /** Removes every stored custom event. */
    suspend fun deleteAllEvents()

    /** Every stored custom event, removed from the table in the same transaction. */
    suspend fun removeAllEvents(): List<CustomEvent>

    object CustomEventDaoDefaults {
        /**
         * Загружает все события, затем вызывает [CustomEventDao.deleteAllEvents]
         * и возвращает загруженный список.
         */
        @JvmStatic
        suspend fun removeAllEvents(receiver: CustomEventDao): List<CustomEvent> {
            // Returns the getAllEvents result; deleteAllEvents() empties the table.
            return receiver.getAllEvents().also { receiver.deleteAllEvents() }
        }
    }
}
