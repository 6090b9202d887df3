package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.notification.Notification
import cz.ixlatia.domain.model.notification.NotificationStats
import kotlin.Unit

interface NotificationRepository {
    suspend fun getNotifications(): Response<List<Notification?>?>
    suspend fun getNotificationStats(): Response<NotificationStats?>
    /**
     * id is a non-null Long, and the result carries Unit rather than the notification.
     */
    suspend fun markNotificationAsRead(id: Long): Response<Unit?>
}
