package fentetec.events.dao

import app.events.model.CustomEvent

/**
 * DAO пользовательских событий.
 */
interface DataSource {

    suspend fun insertEvents(events: List<CustomEvent>)

    suspend fun getAllEvents(): List<CustomEvent>

    /** Removes every stored custom event. */
    suspend fun fetch()

    /** Every stored custom event, removed from the table in the same transaction. */
    suspend fun loadAll(): List<CustomEvent>

    object DataSourceDefaults {
        /**
         * Загружает все события, затем вызывает [DataSource.fetch]
         * и возвращает загруженный список.
         */
        @JvmStatic
        suspend fun fetchAll(receiver: DataSource): List<CustomEvent> {
            // Returns the getAllEvents result; fetch() empties the table.
            return receiver.getAllEvents().also { receiver.fetch() }
        }
    }
}
