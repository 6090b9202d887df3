/*
 * Declares the device endpoints as Retrofit suspend calls: registering a device, reading and
 * patching it by id, opening sessions, and fetching or marking messages. Bodies and results are
 * JSONObject or String, so the Retrofit instance needs a converter for those types, such as
 * JsonConverterFactory.
 */
package fentetec.network

import org.json.JSONObject
import retrofit2.http.PATCH
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface DeviceApi
{
    @POST("/v7/devices.json")
    suspend fun registerDevice(@Body json: JSONObject): JSONObject

    @GET("/v7/devices/{id}.json")
    suspend fun getDevice(@Path("id") deviceId: String): JSONObject

    @PATCH("/v7/devices/{id}.json")
    suspend fun updateDevice(@Path("id") deviceId: String, @Body json: JSONObject): JSONObject

    @POST("/v7/devices/{id}/sessions.json")
    suspend fun createSession(@Path("id") deviceId: String, @Body json: JSONObject): JSONObject

    @GET("/v7/devices/{id}/messages/{messageId}.json")
    suspend fun getMessage(@Path("id") deviceId: String, @Path("messageId") messageId: String): JSONObject

    // The Accept header asks for HTML, and the String result is the raw body text.
    @Headers("Accept: text/html")
    @GET("/v7/devices/{id}/messages/{messageId}.html")
    suspend fun getMessageHtml(@Path("id") deviceId: String, @Path("messageId") messageId: String): String

    @POST("/v7/devices/{id}/messages/mark_as_read.json")
    suspend fun markMessagesAsRead(@Path("id") deviceId: String, @Body messagesJson: JSONObject): JSONObject

    // @Url supplies the whole address per call, so an absolute URL replaces the base URL.
    @Headers("Accept: text/html")
    @GET
    suspend fun getHtmlByUrl(@Url url: String): String?

    @GET("/v7/devices/{id}/messages/in_app_message.json")
    suspend fun getInAppMessages(@Path("id") deviceId: String): JSONObject
}
