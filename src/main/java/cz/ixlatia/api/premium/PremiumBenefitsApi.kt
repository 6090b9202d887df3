package cz.ixlatia.api.premium

import cz.ixlatia.api.dto.response.premium.PremiumBannerBenefitsDto
import ox.f_2
import ox.s_2
import retrofit2.Response

/**
 * Both endpoints return the same DTO. PremiumBenefitsApiService always passes "v1" as apiVersion.
 */
interface PremiumBenefitsApi {

    @f_2("api/{apiVersion}/premium/benefits/profile")
    suspend fun getBenefitsProfile(
        @s_2("apiVersion") apiVersion: String,
    ): Response<PremiumBannerBenefitsDto>

    @f_2("api/{apiVersion}/premium/benefits/homepage")
    suspend fun getBenefitsHomepage(
        @s_2("apiVersion") apiVersion: String,
    ): Response<PremiumBannerBenefitsDto>
}
