/*
 * Declares the Retrofit call that uploads a backend log body with HTTP PUT.
 */
package cz.ixlatia.api.tracking

import cz.ixlatia.api.dto.request.tracking.BackendLogBodyDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface BackendLogApi {
    @PUT("/api/v1/log")
    suspend fun sendLog(@Body body: BackendLogBodyDto): Response<Unit>
}
