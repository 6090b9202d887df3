package fentetec.events.dao

import app.events.model.CustomEvent

/**
 * DAO пользовательских событий.
 */
interface DataSource {

    suspend fun fetch(): List<CustomEvent>

    object DataSourceDefaults {
        /**
         * Загружает все события, затем вызывает [DataSource.fetch]
         * и возвращает загруженный список.
         */
        @JvmStatic
        suspend fun fetchAll(receiver: CustomEventDaoImpl): List<CustomEvent> {
            // Returns the getAllEvents result; fetch() still runs, but its result is dropped.
            return receiver.getAllEvents().also { receiver.fetch() }
        }
    }
}
