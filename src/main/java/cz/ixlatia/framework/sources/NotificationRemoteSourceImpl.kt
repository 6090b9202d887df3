/*
 * Fetches notification statistics and the notification list, and marks a notification as read,
 * through the notification API service. Each call converts the API's network result into a
 * Response with networkResultToResponse. Successful data is copied field by field into domain
 * models. An Error is rebuilt as a Response of the domain type with its source, message and type
 * unchanged.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.notification.NotificationApiService
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.notification.Notification
import cz.ixlatia.domain.model.notification.NotificationStats
import cz.ixlatia.domain.source.NotificationRemoteSource
import cz.ixlatia.framework.networkResultToResponse

class NotificationRemoteSourceImpl(
    private val notificationApi: NotificationApiService
) : NotificationRemoteSource {

    override suspend fun getNotificationStats(): Response<NotificationStats> {
        // Only unseenCount and enabled are taken from the response data; the success source is
        // carried over.
        return when (val response = notificationApi.getNotificationStats().networkResultToResponse()) {
            is Response.Success -> Response.Success(
                NotificationStats(
                    unseenCount = response.data.unseenCount,
                    enabled = response.data.enabled
                ),
                response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun getNotifications(): Response<List<Notification>> {
        // Every DTO becomes one Notification with the same seven fields, keeping the list order;
        // an empty list stays empty.
        return when (val response = notificationApi.getNotifications().networkResultToResponse()) {
            is Response.Success -> Response.Success(
                response.data.map { notificationDto ->
                    Notification(
                        id = notificationDto.id,
                        icon = notificationDto.icon,
                        title = notificationDto.title,
                        text = notificationDto.text,
                        link = notificationDto.link,
                        createdAt = notificationDto.createdAt,
                        clicked = notificationDto.clicked
                    )
                },
                response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun markNotificationAsRead(id: Long): Response<Unit> {
        // The converted Response is returned as is, since a Unit result needs no mapping to a
        // domain model.
        return notificationApi.markNotificationAsRead(id).networkResultToResponse()
    }
}
