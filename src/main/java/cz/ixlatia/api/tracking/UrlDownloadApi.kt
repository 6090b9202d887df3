/*
 * Fetches any URL given per call, with caller-supplied headers, returning nothing.
 */
package cz.ixlatia.api.tracking

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface UrlDownloadApi {
    @GET
    suspend fun download(@Url url: String, @HeaderMap headers: Map<String, String>)
}
