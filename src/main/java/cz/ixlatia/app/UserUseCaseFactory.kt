/*
 * Builds a UserRepositoryUseCase for Koin around the UserRepository resolved from the calling
 * scope, and returns a new instance on each invoke.
 */
package cz.ixlatia.app

import cz.ixlatia.app.useCase.UserRepositoryUseCase
import cz.ixlatia.domain.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [UserRepositoryUseCase].
 */
class UserUseCaseFactory : (Scope, ParametersHolder) -> UserRepositoryUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): UserRepositoryUseCase {
        // scope.get throws if UserRepository has no definition in the scope.
        val userRepository = scope.get<UserRepository>()
        return UserRepositoryUseCase(userRepository)
    }
}
