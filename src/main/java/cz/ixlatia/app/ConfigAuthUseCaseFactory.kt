/*
 * Koin definition for ConfigAuthUseCase, whose two dependencies are resolved by type inference.
 */
package cz.ixlatia.app

import cz.ixlatia.app.usecases.ConfigAuthUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfigAuthUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Each untyped get takes its type from the matching constructor parameter, so changing
        // that parameter changes what is looked up.
        return ConfigAuthUseCase(
            scope.get(),
            scope.get()
        )
    }
}
