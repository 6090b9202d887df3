/*
 * Retrofit interface with one suspend call that fetches a named microsite under a versioned API
 * path as a Response of MicrositeDto.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.microsites.MicrositeDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface MicrositeApi {

    @GET("/api/{apiVersion}/microsites/{micrositeName}")
    suspend fun getMicrosite(
        @Path("apiVersion") apiVersion: String,
        @Path("micrositeName") micrositeName: String
    ): Response<MicrositeDto>
}
