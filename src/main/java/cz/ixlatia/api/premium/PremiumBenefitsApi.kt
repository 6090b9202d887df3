/*
 * Declares two Retrofit suspend GET endpoints that fetch premium benefit banner data for the
 * profile and the homepage, with the API version placed in the path.
 */
package cz.ixlatia.api.premium

import cz.ixlatia.api.dto.response.premium.PremiumBannerBenefitsDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.Response

interface PremiumBenefitsApi {

    @GET("api/{apiVersion}/premium/benefits/profile")
    suspend fun getBenefitsProfile(
        @Path("apiVersion") apiVersion: String,
    ): Response<PremiumBannerBenefitsDto>

    @GET("api/{apiVersion}/premium/benefits/homepage")
    suspend fun getBenefitsHomepage(
        @Path("apiVersion") apiVersion: String,
    ): Response<PremiumBannerBenefitsDto>
}
