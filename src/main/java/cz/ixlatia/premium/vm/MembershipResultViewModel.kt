/*
 * Builds the display state of the membership result screen from the signed-in user's premium data.
 * Each user emission picks either the premium profile or the premium info as the source and maps
 * it to PremiumInfoSource. combineLatest then pairs that result with the user's PremiumUserInfo,
 * so PremiumItemsFactory can build items for the fixed membershipResult. The Resource state of the
 * source (Success, Processing or Error, with the error's details) is carried through unchanged.
 */
package cz.ixlatia.premium.vm

import cz.ixlatia.domain.repository.UserRepository
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.User
import cz.ixlatia.domain.model.premium.PremiumUserInfo
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.usecases.premium.PremiumInfoProvider
import cz.ixlatia.framework.usecases.premium.PremiumProfileProvider
import cz.ixlatia.premium.ui.entity.MembershipResult
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import mapper.PremiumItemsFactory
import premiuminfo.PremiumInfoSource

class MembershipResultViewModel(
    private val premiumInfoUseCase: PremiumInfoProvider,
    private val premiumProfileUseCase: PremiumProfileProvider,
    analyticsTracker: UserRepository,
    val membershipResult: MembershipResult,
) : BaseViewModel() {

    /**
     * Emits nothing until both user-based streams have produced a value. After that, every new
     * value from either one recomputes the items, and distinctUntilChanged drops a result equal to
     * the previous one. Data is mapped only when non-null, so a Processing with no data stays
     * Processing(null).
     */
    val state =
        cz.ixlatia.common.fromPublisher(
            (Flowable.combineLatest(
                    analyticsTracker.getUser()
                        .map(MembershipUserInfoSelector)
                        .flatMap { premiumUserInfo ->
                            // Active users with the premium profile enabled read the profile, others the premium info.
                            val profileEnabled = premiumUserInfo.active && premiumUserInfo.premiumProfileEnabled
                            val premiumProfile = premiumProfileUseCase.getPremiumProfile().map(PremiumProfileResourceMapper)
                            val premiumInfo = premiumInfoUseCase.getPremiumInfo().map(PremiumInfoResourceMapper)
                            // flatMap subscribes only the flowable returned here.
                            if (profileEnabled) premiumProfile else premiumInfo
                        },
                    analyticsTracker.getUser().map(MembershipUserInfoMapper),
                    BiFunction { res: Resource<PremiumInfoSource?>, userPremium: PremiumUserInfo ->
                        when (res) {
                            is Resource.Success -> Resource.Success(
                                res.data?.let { PremiumItemsFactory.create(it, membershipResult, userPremium) },
                            )
                            is Resource.Processing -> Resource.Processing(
                                res.data?.let { PremiumItemsFactory.create(it, membershipResult, userPremium) },
                            )
                            is Resource.Error -> Resource.Error(
                                res.source,
                                res.message,
                                res.data?.let { PremiumItemsFactory.create(it, membershipResult, userPremium) },
                                res.type,
                            )
                        }
                    },
                )).distinctUntilChanged(),
        )

    /**
     * Throws when the user has no premiumUserInfo; inside map, that becomes an error that ends the
     * stream.
     */
    object MembershipUserInfoSelector : (User) -> PremiumUserInfo {
        override fun invoke(user: User) = requireNotNull(user.premiumUserInfo)
    }

    /**
     * Same rule as the selector, applied to the second combined stream.
     */
    object MembershipUserInfoMapper : (User) -> PremiumUserInfo {
        override fun invoke(user: User) = requireNotNull(user.premiumUserInfo)
    }
}
