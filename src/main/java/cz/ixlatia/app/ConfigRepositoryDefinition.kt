/*
 * Koin definition that builds a ConfigRepositoryImpl from an API config remote source, a config
 * remote source and the environment constants, all resolved from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.model.config.EnvironmentConstants
import cz.ixlatia.domain.source.ApiConfigRemoteSource
import cz.ixlatia.domain.source.ConfigRemoteSource
import cz.ixlatia.framework.config.ConfigRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/**
 * The type parameter is ConfigRepositoryImpl rather than Any, so invoke's result carries the
 * concrete type.
 */
class ConfigRepositoryDefinition : Lambda<ConfigRepositoryImpl>(2), Function2<Scope, ParametersHolder, ConfigRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigRepositoryImpl {
        // Positional arguments: the two remote sources come first, in this order, then the
        // environment constants.
        return ConfigRepositoryImpl(
            scope.get<ApiConfigRemoteSource>(ApiConfigRemoteSource::class, null, null),
            scope.get<ConfigRemoteSource>(ConfigRemoteSource::class, null, null),
            scope.get<EnvironmentConstants>(EnvironmentConstants::class, null, null)
        )
    }
}
