/*
 * Koin factory that builds the ConfigViewModel on top of the scope's config repository.
 */
package cz.ixlatia.app

import appconfig.ConfigViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfigRepositoryViewModelDefinition : Function2<Scope, ParametersHolder, ConfigViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ConfigViewModel {
        // No runtime parameters are read.
        return ConfigViewModel(
            configRepository = p1.get()
        )
    }
}
