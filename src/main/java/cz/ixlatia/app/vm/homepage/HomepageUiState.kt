/*
 * Holds the whole homepage screen state as one immutable data class, so an update is a copy with
 * some fields changed. Loaded data sits in Response wrappers. One-off signals sit in nullable
 * ConsumableEvent fields that default to null: the tutorial, dialogs, slot deletion and
 * rating-close results, cart sync message, pending action and error.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.app.ui.homepage.HomepageState
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.homepage.UserPreferencesType
import cz.ixlatia.domain.model.tutorial.Tutorial
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder
import deliveryslot.DeliveryInfo
import deliveryslot.TimeSlotReservation as ReservationDetails
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

/**
 * The defaults describe a successful but empty homepage: no components, an empty delivery
 * Optional, all flags false and the CONTROL pricing variant. The error field overrides the
 * UiStateHolder member.
 */
data class HomepageUiState(
    val resItem: Response<List<HomepageState>> = Response.Success(emptyList()),
    val resUserDeliveryData: Response<Optional<DeliveryInfo>> = Response.Success(Optional()),
    val hasAnyUnseenNotification: Boolean = false,
    val tutorial: ConsumableEvent<Tutorial>? = null,
    val showNotificationIcon: Boolean = false,
    val showEnglishLanguageInfoDialog: ConsumableEvent<Unit>? = null,
    val seniorClubUrl: String? = null,
    val abTestPricingVariant: PricingVariant = PricingVariant.CONTROL,
    val resTimeSlotDeleted: ConsumableEvent<Resource<Optional<ReservationDetails>>>? = null,
    val resOrderRatingClose: ConsumableEvent<Resource<Unit>>? = null,
    val isGuestUser: Boolean = false,
    val isDeprecatedBannerEnabled: Boolean = false,
    val cartSyncErrorMessage: ConsumableEvent<String>? = null,
    val showPreferencesQuestionnaire: ConsumableEvent<UserPreferencesType>? = null,
    val debugToken: String? = null,
    val actionToHandle: ConsumableEvent<HomepageAction>? = null,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder()
