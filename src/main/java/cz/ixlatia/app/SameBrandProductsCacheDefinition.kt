package cz.ixlatia.app

import cz.ixlatia.framework.sources.CallbackDispatcher
import cz.ixlatia.framework.sources.SameBrandProductsCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SameBrandProductsCacheDefinition : Function2<Scope, ParametersHolder, SameBrandProductsCache> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SameBrandProductsCache {
        // Each new cache joins the shared CallbackDispatcher listeners, and nothing here removes
        // it.
        return SameBrandProductsCache().apply {
            CallbackDispatcher.listeners.add(this)
        }
    }
}
