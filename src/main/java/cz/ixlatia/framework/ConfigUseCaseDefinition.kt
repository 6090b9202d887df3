/*
 * Koin definition function that builds a ConfigUseCase by resolving both constructor arguments
 * from the given scope, ignoring the passed parameters.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.config.ConfigUseCase
import org.koin.core.scope.Scope

class ConfigUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ConfigUseCase> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): ConfigUseCase = ConfigUseCase(scope.get(), scope.get())
}
