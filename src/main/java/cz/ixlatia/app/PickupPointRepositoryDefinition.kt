/*
 * Builds a DeliveryTimesCache, imported here under the alias PickupPointRepository, from the
 * DestinationService held in the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.api.DestinationService
import cz.ixlatia.app.repositories.DeliveryTimesCache as PickupPointRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PickupPointRepositoryDefinition : Function2<Scope, ParametersHolder, PickupPointRepository> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PickupPointRepository {
        // The type argument is given explicitly because the value is first stored in a local.
        val service = scope.get<DestinationService>()
        return PickupPointRepository(service)
    }

}
