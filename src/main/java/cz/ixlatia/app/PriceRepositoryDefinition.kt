/*
 * Builds a PriceRepositoryImpl from a PriceCacheSource and a second dependency inferred from the
 * constructor's second parameter type, both taken from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.source.PriceCacheSource
import cz.ixlatia.framework.repositories.PriceRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PriceRepositoryDefinition : Function2<Scope, ParametersHolder, PriceRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PriceRepositoryImpl {
        return PriceRepositoryImpl(
            p1.get<PriceCacheSource>(),
            p1.get()
        )
    }
}
