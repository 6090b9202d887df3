/*
 * Koin definition that assembles an AuthViewModel from five collaborators. Each one is resolved
 * from the scope by the type of its constructor parameter.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.auth.AuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthViewModelDefinition : Function2<Scope, ParametersHolder, AuthViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AuthViewModel {
        // Named arguments bind each resolved dependency to its parameter, so reordering the
        // constructor does not mix them up.
        return AuthViewModel(
            authRepository = p1.get(),
            cartRepository = p1.get(),
            configRepository = p1.get(),
            loginRepository = p1.get(),
            preferences = p1.get()
        )
    }
}
