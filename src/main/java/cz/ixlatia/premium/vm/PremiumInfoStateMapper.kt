/*
 * Same conversion as PremiumInfoResourceMapper, used by MembershipViewModel: premium info data
 * goes through mapToPremiumState, the Resource state and error details stay, and null data stays
 * null.
 */
package cz.ixlatia.premium.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.premium.PremiumInfo
import mapping.mapToPremiumState
import premiuminfo.PremiumInfoSource

object PremiumInfoStateMapper : (Resource<PremiumInfo>) -> Resource<PremiumInfoSource?> {
    override fun invoke(res: Resource<PremiumInfo>): Resource<PremiumInfoSource?> =
        when (res) {
            is Resource.Success -> Resource.Success(res.data?.mapToPremiumState())
            is Resource.Processing -> Resource.Processing(res.data?.mapToPremiumState())
            is Resource.Error -> Resource.Error(
                res.source,
                res.message,
                res.data?.mapToPremiumState(),
                res.type,
            )
        }
}
