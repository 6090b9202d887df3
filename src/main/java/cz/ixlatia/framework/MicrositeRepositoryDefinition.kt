/*
 * Koin definition returning a fresh MicrositeRepositoryImpl per call, with its one dependency
 * fetched from the scope by inferred type.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.repositories.MicrositeRepositoryImpl
import org.koin.core.scope.Scope

class MicrositeRepositoryDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, MicrositeRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): MicrositeRepositoryImpl = MicrositeRepositoryImpl(scope.get())
}
