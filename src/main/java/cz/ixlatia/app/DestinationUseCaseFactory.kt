/*
 * Builds a new DestinationSettingsDependencies for Koin from the scope's DestinationRepository and
 * ContextSource. Its inputs match DestinationDetailUseCaseFactory; only the returned bundle type
 * differs.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.usecases.destination.DestinationSettingsDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [DestinationSettingsDependencies].
 * Collects the [DestinationRepository] and [ContextSource] and bundles them.
 */
class DestinationUseCaseFactory : (Scope, ParametersHolder) -> DestinationSettingsDependencies {
    override fun invoke(scope: Scope, params: ParametersHolder): DestinationSettingsDependencies {
        // scope.get throws when either type has no definition, so no bundle is returned with only
        // one dependency resolved.
        val destinationRepository = scope.get<DestinationRepository>()
        val contextSource = scope.get<ContextSource>()
        return DestinationSettingsDependencies(
            destinationRepository,
            contextSource
        )
    }
}
