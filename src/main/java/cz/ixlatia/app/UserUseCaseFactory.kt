package cz.ixlatia.app

import cz.ixlatia.app.useCase.UserRepositoryUseCase
import cz.ixlatia.domain.repository.UserRepository
import gx.a_2
import org.koin.core.scope.Scope

/**
 * Lambda factory for [UserRepositoryUseCase].
 */
class UserUseCaseFactory : (Scope, a_2) -> UserRepositoryUseCase {
    override fun invoke(scope: Scope, params: a_2): UserRepositoryUseCase {
        // A missing UserRepository definition makes this throw; the lookup is not cached between
        // calls.
        val userRepository = scope.get<UserRepository>()
        return UserRepositoryUseCase(userRepository)
    }
}
