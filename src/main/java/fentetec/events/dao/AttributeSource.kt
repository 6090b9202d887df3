package fentetec.events.dao

import app.events.model.SessionEvent

/**
 * DAO событий сессии.
 */
interface AttributeSource {

    suspend fun read(): List<SessionEvent>

    object AttributeSourceDefaults {

        /**
         * Загружает все события сессии, затем вызывает [AttributeSource.read]
         * и возвращает загруженный список.
         */
        @JvmStatic
        suspend fun readAll(receiver: SessionEventDaoImpl): List<SessionEvent> =
            receiver.getAllSessionEvents().also {
                // The result of read() is discarded; callers get the list loaded before it.
                receiver.read()
            }
    }
}
