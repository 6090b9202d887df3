/*
 * Builds a LoadMicrositeUseCaseImpl for Koin, giving it the MicrositeRepository resolved from the
 * scope at the moment invoke is called; parameters are unused.
 */
package cz.ixlatia.framework

import cz.ixlatia.domain.repository.MicrositeRepository
import cz.ixlatia.framework.usecases.microsite.LoadMicrositeUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoadMicrositeUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = LoadMicrositeUseCaseImpl(
        repository = scope.get<MicrositeRepository>()
    )
}
