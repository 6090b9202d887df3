package cz.ixlatia.app

import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.usecases.CommunicationSettingsUseCase
import cz.ixlatia.domain.repository.ConfigRepository
import gx.a_2
import org.koin.core.scope.Scope

/**
 * Lambda factory for [CommunicationSettingsUseCase].
 */
class UserConfigUseCaseFactory : (Scope, a_2) -> CommunicationSettingsUseCase {
    /**
     * Named arguments tie each resolved value to its parameter, so reordering that constructor's
     * parameters cannot swap them.
     */
    override fun invoke(scope: Scope, params: a_2): CommunicationSettingsUseCase {
        val configRepository = scope.get<ConfigRepository>()
        val authManager = scope.get<AuthManager>()
        return CommunicationSettingsUseCase(
            configRepository = configRepository,
            authManager = authManager
        )
    }
}
