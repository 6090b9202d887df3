/*
 * Lets MembershipResultViewModel read the premium profile in place of the premium info.
 * toPremiumState turns the profile into the same PremiumInfoSource type, so the combined stream
 * downstream handles both sources alike.
 */
package cz.ixlatia.premium.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.premium.PremiumProfile
import app.premium.mapping.toPremiumState
import premiuminfo.PremiumInfoSource

/**
 * Maps the data of a premium profile resource, keeping the resource's state.
 */
object PremiumProfileResourceMapper : (Resource<PremiumProfile>) -> Resource<PremiumInfoSource?> {
    /**
     * Null data stays null, so an Error or Processing without data passes through without
     * conversion.
     */
    override fun invoke(resource: Resource<PremiumProfile>): Resource<PremiumInfoSource?> =
        when (resource) {
            is Resource.Success -> Resource.Success(resource.data?.toPremiumState())
            is Resource.Processing -> Resource.Processing(resource.data?.toPremiumState())
            is Resource.Error -> Resource.Error(
                resource.source,
                resource.message,
                resource.data?.toPremiumState(),
                resource.type,
            )
        }
}
