/*
 * Merges an optional benefit club and a visibility flag into a baby club result that is always a
 * success.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.app.user.BenefitClub2
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

class BabyClubInfoCombiner {
    suspend fun invoke(optional: Optional<BenefitClub2>, showBabyClub: Boolean): Resource<BabyClubInfo> {
        val benefit = optional.get()
        // An absent benefit is treated as inactive rather than as an error.
        return Resource.Success(
            BabyClubInfo(
                (benefit != null) && benefit.active,
                showBabyClub
            )
        )
    }
}
