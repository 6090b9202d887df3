/*
 * Expression-bodied definition that builds PickupListViewModel from two scope lookups whose types
 * Kotlin infers from the view model's constructor.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.pickuplist.PickupListViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PickupListViewModelDefinition : Function2<Scope, ParametersHolder, PickupListViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = PickupListViewModel(scope.get(), scope.get())

}
