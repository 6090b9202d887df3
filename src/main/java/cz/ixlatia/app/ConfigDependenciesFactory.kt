/*
 * Bundles the scope's ConfigRepository, SystemRepository and ContextSource into a new
 * ConfigDependencies on each Koin resolution. The three lookups run in that order, and the first
 * missing definition makes scope.get throw.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.SystemRepository
import cz.ixlatia.framework.usecases.config.ConfigDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [ConfigDependencies].
 */
class ConfigDependenciesFactory : (Scope, ParametersHolder) -> ConfigDependencies {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigDependencies {
        val configRepository = scope.get<ConfigRepository>()
        val systemRepository = scope.get<SystemRepository>()
        val contextSource = scope.get<ContextSource>()
        // The positional order (config, system, context) must match the ConfigDependencies
        // constructor.
        return ConfigDependencies(
            configRepository,
            systemRepository,
            contextSource
        )
    }
}
