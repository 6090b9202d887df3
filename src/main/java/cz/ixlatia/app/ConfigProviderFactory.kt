/*
 * Builds a new ConfigProviderImpl for Koin around the ConfigRepository resolved from the calling
 * scope; the factory's declared result is the implementation class itself.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.framework.usecases.config.ConfigProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [cz.ixlatia.framework.usecases.config.ConfigProviderImpl].
 */
class ConfigProviderFactory : (Scope, ParametersHolder) -> ConfigProviderImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigProviderImpl {
        val configRepository = scope.get<ConfigRepository>()
        return ConfigProviderImpl(configRepository)
    }
}
