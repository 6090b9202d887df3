/*
 * Retrofit declarations for the notification endpoints: each call fills the {apiVersion} path
 * segment from its first argument and returns the whole Response, so callers inspect the status
 * and error body themselves.
 */
package cz.ixlatia.api.notification

import cz.ixlatia.api.dto.response.notification.NotificationDto
import cz.ixlatia.api.dto.response.notification.NotificationStatsDto
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response

interface NotificationApi {

	/**
	 * A null page leaves the page query parameter out of the URL.
	 */
	@GET("api/{apiVersion}/notifications")
	suspend fun getNotifications(
		@Path("apiVersion") apiVersion: String,
		@Query("page") page: Int?,
		@Query("size") size: Int
	): Response<List<NotificationDto>>

	@GET("api/{apiVersion}/notifications/stats")
	suspend fun getNotificationStats(
		@Path("apiVersion") apiVersion: String
	): Response<NotificationStatsDto>

	@PUT("api/{apiVersion}/notifications/{id}/read")
	suspend fun markNotificationAsRead(
		@Path("apiVersion") apiVersion: String,
		@Path("id") id: Long
	): Response<Unit>

}
