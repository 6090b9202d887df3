package notifications

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.notification.Notification
import cz.ixlatia.domain.repository.NotificationRepository

/** The notification centre's list: the customer's notifications, without the entries the backend left empty. */
class NotificationListApi(private val repository: NotificationRepository) {

    suspend fun getNotifications(): Response<List<Notification>> =
        when (val response = repository.getNotifications()) {
            is Response.Success -> Response.Success(response.data.orEmpty().filterNotNull(), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
}
