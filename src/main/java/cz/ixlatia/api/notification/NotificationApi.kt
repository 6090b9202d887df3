package cz.ixlatia.api.notification

import cz.ixlatia.api.dto.response.notification.NotificationDto
import cz.ixlatia.api.dto.response.notification.NotificationStatsDto
import ox.f_2
import ox.p_2
import ox.s_2
import ox.t_2
import retrofit2.Response

/**
 * Every path fills {apiVersion} from its argument; NotificationApiService always passes "v1".
 */
interface NotificationApi {

	@f_2("api/{apiVersion}/notifications")
	suspend fun getNotifications(
		@s_2("apiVersion") apiVersion: String,
		@t_2("page") page: Int?,
		@t_2("size") size: Int
	): Response<List<NotificationDto>>

	@f_2("api/{apiVersion}/notifications/stats")
	suspend fun getNotificationStats(
		@s_2("apiVersion") apiVersion: String
	): Response<NotificationStatsDto>

	/**
	 * Returns Unit because no body is expected.
	 */
	@p_2("api/{apiVersion}/notifications/{id}/read")
	suspend fun markNotificationAsRead(
		@s_2("apiVersion") apiVersion: String,
		@s_2("id") id: Long
	): Response<Unit>

}
