/*
 * Creates a CommunicationSettingsUseCase for Koin from the scope's ConfigRepository and
 * AuthManager; unlike most factories in this package, it resolves no ContextSource.
 */
package cz.ixlatia.app

import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.usecases.CommunicationSettingsUseCase
import cz.ixlatia.domain.repository.ConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [CommunicationSettingsUseCase].
 */
class CommunicationSettingsUseCaseFactory : (Scope, ParametersHolder) -> CommunicationSettingsUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): CommunicationSettingsUseCase {
        val configRepository = scope.get<ConfigRepository>()
        val authManager = scope.get<AuthManager>()
        // The arguments are positional, so the config repository must stay ahead of the auth
        // manager to match the constructor.
        return CommunicationSettingsUseCase(
            configRepository,
            authManager
        )
    }
}
