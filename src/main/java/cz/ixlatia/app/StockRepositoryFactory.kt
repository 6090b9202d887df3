/*
 * Koin definition that builds a new StockRepositoryImpl per call from a StockCacheSource and a
 * StockRemoteSource, both looked up by interface in the scope, passed cache first.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.source.StockCacheSource
import cz.ixlatia.domain.source.StockRemoteSource
import cz.ixlatia.framework.repositories.StockRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StockRepositoryFactory : Function2<Scope, ParametersHolder, StockRepositoryImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): StockRepositoryImpl {
        return StockRepositoryImpl(p1.get<StockCacheSource>(), p1.get<StockRemoteSource>())
    }

}
