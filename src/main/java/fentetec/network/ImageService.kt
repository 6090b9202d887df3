/*
 * Retrofit call that returns the raw body fetched from any URL.
 */
package fentetec.network

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface ImageService {
    @GET
    suspend fun getImage(@Url url: String) : ResponseBody
}
