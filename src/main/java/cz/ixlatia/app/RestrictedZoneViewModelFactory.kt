/*
 * Koin definition that creates a RestrictedZoneViewModel backed by the ConfigRepository from the
 * scope; caller parameters are not used.
 */
package cz.ixlatia.app

import cz.ixlatia.app.ui.restrictedzone.RestrictedZoneViewModel
import cz.ixlatia.domain.repository.ConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RestrictedZoneViewModelFactory : Function2<Scope, ParametersHolder, RestrictedZoneViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): RestrictedZoneViewModel {
        return RestrictedZoneViewModel(p1.get<ConfigRepository>())
    }

}
