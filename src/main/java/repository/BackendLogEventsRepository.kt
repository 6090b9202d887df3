package repository

/** Sends log events to the backend's log endpoint. */
interface BackendLogEventsRepository {
    suspend fun sendEvent(level: String, msg: String, data: String)
}
