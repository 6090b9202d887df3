package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.premium.PremiumBannerBenefits

/**
 * Where the premium benefits shown on the profile come from.
 */
interface PremiumBenefitsRemoteSource {
    suspend fun getBenefitsProfile(): Response<PremiumBannerBenefits>
}
