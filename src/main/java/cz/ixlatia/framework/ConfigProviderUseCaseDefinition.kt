/*
 * Koin definition creating a ConfigProviderUseCase from two scope-resolved dependencies; a missing
 * registration for either makes scope.get throw.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.config.ConfigProviderUseCase
import org.koin.core.scope.Scope

class ConfigProviderUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ConfigProviderUseCase> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): ConfigProviderUseCase = ConfigProviderUseCase(scope.get(), scope.get())
}
