package fentetec.events.dao

import app.events.model.CustomEvent

/**
 * DAO пользовательских событий.
 */
interface CustomEventDao {

    suspend fun insertEvents(events: List<CustomEvent>)

    suspend fun getAllEvents(): List<CustomEvent>

    /** Removes every stored custom event. */
    suspend fun fetch()

    /** Every stored custom event, removed from the table in the same transaction. */
    suspend fun loadAll(): List<CustomEvent>

    object CustomEventDaoDefaults {
        /**
         * Загружает все события, затем вызывает [CustomEventDao.fetch]
         * и возвращает загруженный список.
         */
        @JvmStatic
        suspend fun fetchAll(receiver: CustomEventDao): List<CustomEvent> {
            // Returns the getAllEvents result; fetch() empties the table.
            return receiver.getAllEvents().also { receiver.fetch() }
        }
    }
}
