/*
 * Declares the Retrofit endpoint that fetches ConfigResponse, with the API version inserted into
 * the path.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.config.ConfigResponse
import retrofit2.adapter.rxjava2.Result as CallResult
import io.reactivex.Single as SingleCall
import retrofit2.http.GET
import retrofit2.http.Path

internal interface ConfigService {
    /**
     * Example: apiVersion "v2" requests /api/v2/config; errors arrive inside CallResult instead of
     * failing the Single.
     */
    @GET("/api/{apiVersion}/config")
    fun getConfig(
        @Path("apiVersion") apiVersion: String,
    ): SingleCall<CallResult<ConfigResponse>>
}
