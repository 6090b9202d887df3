/*
 * Converts a premium info resource into PremiumInfoSource with mapToPremiumState, keeping Success,
 * Processing or Error along with the error's source, message and type. MembershipResultViewModel
 * uses it when the premium profile is not read.
 */
package cz.ixlatia.premium.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.premium.PremiumInfo
import mapping.mapToPremiumState
import premiuminfo.PremiumInfoSource

object PremiumInfoResourceMapper : (Resource<PremiumInfo>) -> Resource<PremiumInfoSource?> {
    override fun invoke(resource: Resource<PremiumInfo>): Resource<PremiumInfoSource?> =
        when (resource) {
            is Resource.Success -> Resource.Success(resource.data?.mapToPremiumState())
            is Resource.Processing -> Resource.Processing(resource.data?.mapToPremiumState())
            is Resource.Error -> Resource.Error(
                resource.source,
                resource.message,
                resource.data?.mapToPremiumState(),
                resource.type,
            )
        }
}
