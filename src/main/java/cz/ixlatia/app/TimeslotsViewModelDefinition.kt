package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.usecases.announcements.AnnouncementsDependencies
import cz.ixlatia.app.usecases.cart.CartActionDependencies
import cz.ixlatia.app.usecases.cart.CartDependencies
import cz.ixlatia.app.usecases.destination.DestinationDependencies
import cz.ixlatia.app.usecases.destination.DestinationSettingsDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsFetchDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsReleaseDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsReserveDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsSelectDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsUpdateDependencies
import cz.ixlatia.app.usecases.user.UserProfileDependencies
import cz.ixlatia.app.usecases.user.UserSessionDependencies
import cz.ixlatia.app.usecases.user.UserSyncDependencies
import cz.ixlatia.app.vm.timeslots.TimeSlotsEvent
import cz.ixlatia.app.vm.timeslots.TimeslotsViewModel
import cz.ixlatia.app.vm.timeslots.models.OrderInfo
import cz.ixlatia.framework.usecases.cart.CartSyncApi
import cz.ixlatia.framework.usecases.config.ConfigUseCase
import cz.ixlatia.framework.usecases.premium.PremiumConfigUseCase
import timeslots.TimeslotsSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import config.TimeslotsConfig

/**
 * Koin definition for TimeslotsViewModel: two values supplied by the caller plus twenty
 * dependencies resolved from the scope, all passed positionally.
 */
public object TimeslotsViewModelDefinition : Function2<Scope, ParametersHolder, TimeslotsViewModel> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): TimeslotsViewModel {
    // Parameter order is fixed: index 0 must be the TimeSlotsEvent and index 1 the OrderInfo. Koin
    // throws if the caller passed fewer values.
    val event = p2.elementAt<TimeSlotsEvent>(0, TimeSlotsEvent::class)
    val orderInfo = p2.elementAt<OrderInfo>(1, OrderInfo::class)
    // Arguments are positional, so any change to the constructor's parameter list must be mirrored
    // here. Each get throws if the scope has no matching definition.
    return TimeslotsViewModel(event,
        orderInfo,
        p1.`get`<UserProfileDependencies>(),
        p1.`get`<UserSessionDependencies>(),
        p1.`get`<TimeslotsUpdateDependencies>(),
        p1.`get`<TimeslotsFetchDependencies>(),
        p1.`get`<TimeslotsDependencies>(),
        p1.`get`<AnnouncementsDependencies>(),
        p1.`get`<TimeslotsSelectDependencies>(),
        p1.`get`<TimeslotsReleaseDependencies>(),
        p1.`get`<TimeslotsReserveDependencies>(),
        p1.`get`<TimeslotsSettings>(),
        p1.`get`<CartActionDependencies>(),
        p1.`get`<CartSyncApi>(),
        p1.`get`<CartDependencies>(),
        p1.`get`<DestinationDependencies>(),
        p1.`get`<DestinationSettingsDependencies>(),
        p1.`get`<PremiumConfigUseCase>(),
        p1.`get`<ConfigUseCase>(),
        p1.`get`<UserSyncDependencies>(),
        p1.`get`<TimeslotsConfig>(),
        p1.`get`<ContextSource>())
  }
}
