package cz.ixlatia.app

import cz.ixlatia.framework.sources.CacheRegistry
import cz.ixlatia.framework.sources.StockCacheSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StockCacheSourceDefinition : Function2<Scope, ParametersHolder, StockCacheSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): StockCacheSourceImpl {
        // Every instance built here is added to CacheRegistry.observers, so each invoke adds
        // one more entry.
        return StockCacheSourceImpl().also { sourceImpl ->
            CacheRegistry.caches.add(sourceImpl)
        }
    }
}
