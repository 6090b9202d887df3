package cz.ixlatia.app

import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.framework.usecases.config.ConfigProviderImpl
import gx.a_2
import org.koin.core.scope.Scope

/**
 * Lambda factory for [cz.ixlatia.framework.usecases.config.ConfigProviderImpl].
 */
class ConfigProviderFactory : (Scope, a_2) -> ConfigProviderImpl {
    /**
     * Builds a new ConfigProviderImpl on every call; only the repository comes from the scope.
     */
    override fun invoke(scope: Scope, params: a_2): ConfigProviderImpl {
        val configRepository = scope.get<ConfigRepository>()
        return ConfigProviderImpl(configRepository)
    }
}
