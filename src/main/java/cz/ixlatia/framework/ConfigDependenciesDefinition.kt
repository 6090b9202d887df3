/*
 * Builds ConfigDependencies from two scope lookups whose types Kotlin infers from the constructor;
 * the parameter holder goes unused.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.config.ConfigDependencies
import org.koin.core.scope.Scope

class ConfigDependenciesDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ConfigDependencies> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): ConfigDependencies = ConfigDependencies(scope.get(), scope.get())
}
