/*
 * Declares suspend remote calls for the notification list, aggregate notification stats and
 * marking one notification read by id, each wrapped in Response.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.notification.Notification
import cz.ixlatia.domain.model.notification.NotificationStats

interface NotificationRemoteSource {

    suspend fun getNotifications(): Response<List<Notification>>

    suspend fun getNotificationStats(): Response<NotificationStats>

    suspend fun markNotificationAsRead(id: Long): Response<Unit>
}
