package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.usecases.destination.DestinationSettingsDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsFetchDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsReleaseDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsReserveDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsSelectDependencies
import cz.ixlatia.app.usecases.timeslots.TimeslotsUpdateDependencies
import cz.ixlatia.app.vm.timeslots.TimeSlotsEvent
import cz.ixlatia.app.vm.timeslots.TimeslotsViewModel
import cz.ixlatia.app.vm.timeslots.models.OrderInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import cz.ixlatia.framework.usecases.premium.impls.PremiumConfigUseCaseImpl

/**
 * Koin definition for TimeslotsViewModel: the mode and the order (absent outside a slot change)
 * supplied by the caller, plus the dependencies resolved from the scope, all passed positionally.
 */
public object TimeslotsViewModelDefinition : Function2<Scope, ParametersHolder, TimeslotsViewModel> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): TimeslotsViewModel {
    // Index 0 must be the TimeSlotsEvent; Koin throws if the caller passed none. The OrderInfo is
    // taken by its type.
    val event = p2.elementAt<TimeSlotsEvent>(0, TimeSlotsEvent::class)
    val orderInfo = p2.getOrNull<OrderInfo>(OrderInfo::class)
    // Arguments are positional, so any change to the constructor's parameter list must be mirrored
    // here. Each get throws if the scope has no matching definition.
    return TimeslotsViewModel(event,
        orderInfo,
        p1.`get`<TimeslotsUpdateDependencies>(),
        p1.`get`<TimeslotsFetchDependencies>(),
        p1.`get`<TimeslotsDependencies>(),
        p1.`get`<TimeslotsSelectDependencies>(),
        p1.`get`<TimeslotsReleaseDependencies>(),
        p1.`get`<TimeslotsReserveDependencies>(),
        p1.`get`<DestinationSettingsDependencies>(),
        PremiumConfigUseCaseImpl(p1.`get`(), p1.`get`()),
        cz.ixlatia.app.usecases.cart.CartActionDependencies(p1.`get`(), p1.`get`()),
        p1.`get`<cz.ixlatia.framework.usecases.cart.CartSyncApi>(),
        p1.`get`(),
        p1.`get`<ContextSource>())
  }
}
