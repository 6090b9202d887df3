/*
 * Fetches the Premium benefits profile with a suspending call and converts it to the domain model.
 * networkResultToResponse yields Success or Error. On success, the data goes through
 * PremiumMappers and keeps its source. An error is rebuilt with the same source, message and type
 * so that it carries the domain type parameter.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.premium.PremiumBenefitsApiService
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.premium.PremiumBannerBenefits
import cz.ixlatia.framework.networkResultToResponse
import app.mapping.PremiumMappers

/**
 * Remote data source for Premium benefits from the API.
 */
class PremiumBenefitsRemoteSourceImpl(
    private val premiumApi: PremiumBenefitsApiService
) : PremiumBenefitsRemoteSource {

    override suspend fun getBenefitsProfile(): Response<PremiumBannerBenefits> {
        val response = premiumApi.getBenefitsProfile().networkResultToResponse()
        return when (response) {
            is Response.Success -> Response.Success(PremiumMappers.toPremiumBannerBenefits(response.data), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }
}
