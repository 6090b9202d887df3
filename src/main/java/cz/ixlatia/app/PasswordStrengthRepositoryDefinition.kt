/*
 * Gives Koin a factory for PasswordStrengthRepositoryImpl: each invoke resolves IxlatiaService
 * from the scope and builds a new repository on it, so whether callers share one instance depends
 * on how Koin registers this definition.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.impl.PasswordStrengthRepositoryImpl
import cz.ixlatia.api.IxlatiaService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PasswordStrengthRepositoryDefinition : Function2<Scope, ParametersHolder, PasswordStrengthRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): PasswordStrengthRepositoryImpl {
        // PasswordStrengthRepositoryImpl needs only IxlatiaService from the scope; call-site
        // parameters are ignored.
        return PasswordStrengthRepositoryImpl(scope.get<IxlatiaService>())
    }
}
