/*
 * Builds the configuration repository that babyClubRepoModule registers. It reads three
 * dependencies from the scope by class, with no qualifier or parameters, and passes them to
 * ConfigRepositoryImpl. In this file the import alias names that class ConfigRepository, so here
 * the name does not mean the domain interface.
 */
package unnamed

import cz.ixlatia.domain.model.config.EnvironmentConstants
import cz.ixlatia.domain.source.ApiConfigRemoteSource
import cz.ixlatia.domain.source.ConfigRemoteSource
import cz.ixlatia.framework.config.ConfigRepositoryImpl as ConfigRepository

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

// Koin definition that builds the configuration repository
class ConfigFactory : (Scope, ParametersHolder) -> ConfigRepository {
    override fun invoke(scope: Scope, it: ParametersHolder): ConfigRepository {
        // BabyClubModules registers none of these three, so another loaded module must provide
        // them or the lookup throws.
        val apiConfigSource = scope.get<ApiConfigRemoteSource>(ApiConfigRemoteSource::class, null, null)
        val apiConfig = scope.get<ConfigRemoteSource>(ConfigRemoteSource::class, null, null)
        val baseConfig: EnvironmentConstants = scope.get<EnvironmentConstants>(EnvironmentConstants::class, null, null)
        return ConfigRepository(apiConfigSource, apiConfig, baseConfig)
    }
}
