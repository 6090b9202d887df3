/*
 * Resolves DestinationRepository and ContextSource from a Koin scope and returns them bundled in a
 * new DestinationDependencies. It takes the same two inputs as DestinationUseCaseFactory, which
 * yields DestinationSettingsDependencies instead.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.usecases.destination.DestinationDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [DestinationDependencies].
 * Collects the [DestinationRepository] and [ContextSource] and bundles them.
 */
class DestinationDetailUseCaseFactory : (Scope, ParametersHolder) -> DestinationDependencies {
    override fun invoke(scope: Scope, params: ParametersHolder): DestinationDependencies {
        val destinationRepository = scope.get<DestinationRepository>()
        val contextSource = scope.get<ContextSource>()
        // The arguments are positional: repository first, context source second.
        return DestinationDependencies(
            destinationRepository,
            contextSource
        )
    }
}
