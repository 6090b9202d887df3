/*
 * Koin definition that returns a TimeSlotsViewModel built with no arguments, reading neither the
 * scope nor the caller parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.timeslots.TimeSlotsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TimeslotsDefaultViewModelDefinition : Function2<Scope, ParametersHolder, TimeSlotsViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): TimeSlotsViewModel {
    return TimeSlotsViewModel()
  }
}
