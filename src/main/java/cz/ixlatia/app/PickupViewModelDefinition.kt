/*
 * Koin definition for PickupViewModel. It combines three dependencies resolved from the scope with
 * four values the caller supplies as parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.repositories.DeliveryTimesCache
import cz.ixlatia.app.ui.map.model.PickupPlace
import cz.ixlatia.app.vm.map.PickupViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PickupViewModelDefinition : Function2<Scope, ParametersHolder, PickupViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PickupViewModel {
        // Destructuring reads the parameters by position. Callers must pass the position Int, the
        // destination id Int, the PickupPlace and the Boolean in exactly this order, because the
        // two Ints cannot be told apart by type.
        val (defaultPickupPointPosition: Int, destinationId: Int, defaultAddress: PickupPlace, isPickupPointDisabled: Boolean) = p2
        return PickupViewModel(
            p1.get<DeliveryTimesCache>(),
            p1.get<DestinationRepository>(),
            p1.get(),
            defaultPickupPointPosition,
            destinationId,
            defaultAddress,
            isPickupPointDisabled
        )
    }

}
