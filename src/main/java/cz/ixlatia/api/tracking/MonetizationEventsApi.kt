/*
 * Posts a monetization event to a path named by its type; without a leading slash, the path
 * resolves relative to the base URL.
 */
package cz.ixlatia.api.tracking

import cz.ixlatia.api.dto.request.tracking.MonetizationEventRequestDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.POST

interface MonetizationEventsApi {
    @POST("services/frontend-service/metric/{action}")
    suspend fun sendEvent(
        @Path("action") action: MonetizationEventRequestDto.Type,
        @Body body: MonetizationEventRequestDto
    ): Response<Unit>
}
