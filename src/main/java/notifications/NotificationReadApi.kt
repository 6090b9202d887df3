package notifications

import cz.ixlatia.domain.repository.NotificationRepository

/** Marks one notification of the notification centre as read. */
class NotificationReadApi(private val repository: NotificationRepository) {

    suspend fun markNotificationAsRead(id: Long) = repository.markNotificationAsRead(id)
}
