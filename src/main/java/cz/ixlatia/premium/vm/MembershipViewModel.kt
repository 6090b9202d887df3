/*
 * Drives the membership screen. It combines the user's premium data, the premium config and the
 * chosen membership period into the items the screen shows, and exposes one-shot events for the
 * activate and keep buttons. The current selection lives in selectedType: state reads it, writes
 * it once to preselect a period and pushes it into premiumTypeUseCase, and PaymentMethodsMapper
 * reads it again when payment methods are mapped. membershipState is fixed per instance and
 * changes both the preselection and the items built.
 */
package cz.ixlatia.premium.vm

import cz.ixlatia.domain.repository.UserRepository as AnalyticsTracker
import androidx.lifecycle.LiveData
import cz.ixlatia.common.fromPublisher
import androidx.lifecycle.MutableLiveData
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.User
import cz.ixlatia.domain.model.premium.PremiumConfig
import cz.ixlatia.domain.model.premium.PremiumUserInfo
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.usecases.premium.PremiumCancelUseCase
import cz.ixlatia.framework.usecases.premium.PremiumConfigUseCase
import cz.ixlatia.framework.usecases.premium.PremiumInfoProvider
import cz.ixlatia.framework.usecases.premium.PremiumProfileProvider
import cz.ixlatia.framework.usecases.premium.PricePremiumTypeHolder
import cz.ixlatia.premium.ui.entity.MembershipState
import errors.PaymentMethodsSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject
import app.premium.mapper.PremiumItemsBuilder
import app.premium.mapping.toMembershipPeriod
import app.premium.mapping.toPricePremiumType
import membership.MembershipModel
import premiuminfo.PremiumInfoSource

class MembershipViewModel(
    private val membershipRepository: PaymentMethodsSource,
    private val premiumInfoUseCase: PremiumInfoProvider,
    private val premiumProfileUseCase: PremiumProfileProvider,
    premiumConfigUseCase: PremiumConfigUseCase,
    private val premiumTypeUseCase: PricePremiumTypeHolder,
    private val premiumCancelUseCase: PremiumCancelUseCase,
    analyticsTracker: AnalyticsTracker,
    val membershipState: MembershipState,
) : BaseViewModel() {

    object PremiumUserInfoSelector : (User) -> PremiumUserInfo {
        override fun invoke(user: User) = requireNotNull(user.premiumUserInfo)
    }

    object PremiumUserInfoMapper : (User) -> PremiumUserInfo {
        override fun invoke(user: User) = requireNotNull(user.premiumUserInfo)
    }

    /**
     * Starts at NONE, meaning nothing is chosen yet. Every onNext re-runs the state combination,
     * since state subscribes to it with LATEST backpressure.
     */
    val selectedType: BehaviorSubject<MembershipModel> = BehaviorSubject.createDefault(MembershipModel.NONE)

    /**
     * combineLatest waits until all four sources have emitted once, then rebuilds on each new
     * value. The first two sources both come from getUser, and a user without premiumUserInfo ends
     * the stream with an error.
     */
    val state =
        cz.ixlatia.common.fromPublisher(
            (Flowable.combineLatest(
                    analyticsTracker.getUser()
                        .map(PremiumUserInfoSelector)
                        .flatMap { premiumUserInfo ->
                            // Active users with the premium profile enabled read the profile, others the premium info.
                            val profileEnabled = premiumUserInfo.active && premiumUserInfo.premiumProfileEnabled
                            val premiumProfile = premiumProfileUseCase.getPremiumProfile().map(PremiumProfileStateMapper)
                            val premiumInfo = premiumInfoUseCase.getPremiumInfo().map(PremiumInfoStateMapper)
                            // flatMap subscribes only the flowable returned here.
                            if (profileEnabled) premiumProfile else premiumInfo
                        },
                    analyticsTracker.getUser().map(PremiumUserInfoMapper),
                    premiumConfigUseCase.getPremiumConfig(),
                    selectedType.toFlowable(BackpressureStrategy.LATEST),
                    Function4 { res: Resource<PremiumInfoSource?>, userPremium: PremiumUserInfo, premiumConfig: PremiumConfig, selectedMembershipType: MembershipModel ->
                        var selectedMembership = selectedMembershipType
                        // Without a selection yet, the user's current membership decides the preselected type.
                        val selectedPeriod = userPremium.premiumMembershipType.toMembershipPeriod()
                            .takeIf { selectedMembershipType == MembershipModel.NONE }
                        // Runs only while the selection is NONE and the user's membership gives a
                        // period. onNext below feeds the choice back through selectedType, so the
                        // next run sees a real selection and skips this block.
                        selectedPeriod?.let { period ->
                            val enabled = res.data?.prices?.find { it.type == period.toPricePremiumType() }?.enabled ?: false
                            // Example: on the CHANGE screen, a period with ordinal 1 becomes
                            // MONTHLY. Outside CHANGE, an enabled period is kept as it is, while a
                            // disabled one with ordinal 0 or 2 becomes YEARLY. Any other ordinal
                            // throws, which errors the state stream.
                            selectedMembership = if (membershipState == MembershipState.CHANGE || !enabled) {
                                // Fallback type chosen by the period's position in MembershipModel
                                when (period.ordinal) {
                                    0 -> MembershipModel.YEARLY
                                    1 -> MembershipModel.MONTHLY
                                    2 -> MembershipModel.YEARLY
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            } else {
                                period
                            }
                            selectedType.onNext(selectedMembership)
                        }
                        // Runs on every combination, so the holder matches the selection used for
                        // the items below. If the user's membership gives no period, it receives
                        // the NONE conversion.
                        premiumTypeUseCase.setPricePremiumType(selectedMembership.toPricePremiumType())
                        // Keeps the Resource state and error details; items are built only from
                        // non-null data.
                        when (res) {
                            is Resource.Success -> Resource.Success(
                                res.data?.let {
                                    // selectedMembership may be the value preselected above rather
                                    // than the one that arrived in this run.
                                    PremiumItemsBuilder.buildItems(it, premiumConfig, membershipState, userPremium, selectedMembership)
                                },
                            )
                            is Resource.Processing -> Resource.Processing(
                                res.data?.let {
                                    PremiumItemsBuilder.buildItems(it, premiumConfig, membershipState, userPremium, selectedMembership)
                                },
                            )
                            is Resource.Error -> Resource.Error(
                                res.source,
                                res.message,
                                res.data?.let {
                                    PremiumItemsBuilder.buildItems(it, premiumConfig, membershipState, userPremium, selectedMembership)
                                },
                                res.type,
                            )
                        }
                    },
                )).distinctUntilChanged(),
        )

    /** The answer to the last cancel, which the membership screen's result handler shows. */
    val membershipChange = MutableLiveData<Resource<ResponseStatus>>()

    /** Sends the cancel of the membership (the screen's cancel button). */
    fun membershipChanged() {
        // Each call opens its own subscription. Results and errors are posted with postValue, so
        // they may come from any thread, and a throwable becomes an Error with THROWABLE and its
        // localized message.
        disposables.add(premiumCancelUseCase.cancel().subscribe(membershipChange::postValue) {
            membershipChange.postValue(Resource.Error(ErrorSource.THROWABLE, it.localizedMessage))
        })
    }

    /** Set when the customer activates: the screen takes them through paying for the period picked. */
    val paymentRequested = MutableLiveData<ConsumableEvent<Unit>>()

    /** The activate button: a membership starts with the payment of the period picked. */
    fun activateMembership() {
        // Uses setValue, so this must be called on the main thread.
        paymentRequested.value = ConsumableEvent(Unit)
    }

    /** Set when the member keeps the membership as it is: the screen closes. */
    val membershipKept = MutableLiveData<ConsumableEvent<Unit>>()

    /** The keep button of the cancel and change steps. */
    fun keepMembership() {
        // Also setValue, so main thread only.
        membershipKept.value = ConsumableEvent(Unit)
    }

    /** What the drop-in opens with: the payment methods and the price of the period picked. */
    fun getPaymentMethod(): LiveData<Resource<Any?>> = fromPublisher(
        Flowable.combineLatest(
            membershipRepository.getPaymentMethods(),
            premiumInfoUseCase.getPremiumInfo(),
            BiFunction(PaymentMethodsMapper(this)),
        ),
    )
}
